package app.fenvolia

/**
 * This class defines the state of a row in the language selection list.
 * `onClick` is called with the position of the row.
 */
data class CommunicationLanguageItemViewModel(
    val id: String,
    var isSelected: Boolean,
    val displayText: String?,
    val onClick: ((Int) -> Unit)?
)
