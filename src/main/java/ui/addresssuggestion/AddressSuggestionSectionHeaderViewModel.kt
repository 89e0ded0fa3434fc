/*
 * Header row item; both fields default to null, giving an empty header.
 */
package ui.addresssuggestion

data class AddressSuggestionSectionHeaderViewModel(
    override val id: String? = null,
    val text: String? = null
) : AddressSuggestionItem
