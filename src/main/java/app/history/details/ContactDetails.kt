package app.history.details

/**
 * A contact row of the ride details: its label, main text and an optional second line.
 */
data class ContactDetails(
    @JvmField val label: String?,
    @JvmField val primary: String?,
    @JvmField val secondary: String?
)
