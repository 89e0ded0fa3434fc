package customfielddata

/**
 * The custom fields a booking asks for, in display order; also the request that saves the
 * entered values.
 */
data class CustomFields(val fields: List<CustomField>)

/**
 * One custom field: its label, hint, whether it must be filled and the value entered so far.
 */
sealed class CustomField {
    abstract val id: String
    abstract val label: String?
    abstract val hint: String?
    abstract val required: Boolean
    abstract val input: String?

    fun isRequired(): Boolean = required

    /** The label to show; empty when the field has none. */
    fun label(): String = label.orEmpty()
}

/** A field whose value is picked from [items]. */
data class CustomFieldSelect(
    override val id: String,
    override val label: String?,
    override val hint: String?,
    override val required: Boolean,
    val items: List<String>,
    override val input: String? = null
) : CustomField()

/** A free-text field. */
data class CustomFieldText(
    override val id: String,
    override val label: String?,
    override val hint: String?,
    override val required: Boolean,
    override val input: String? = null
) : CustomField()
