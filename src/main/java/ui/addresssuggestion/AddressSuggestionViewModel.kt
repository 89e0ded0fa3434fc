/*
 * Suggestion row item carrying its text and a required selection callback.
 */
package ui.addresssuggestion

data class AddressSuggestionViewModel(
    override val id: String? = null,
    val description: String? = null,
    val onItemSelected: (Int) -> Unit
) : AddressSuggestionItem
