/*
 * Common type for every row the suggestion adapter can show.
 */
package ui.addresssuggestion

interface AddressSuggestionItem {
    val id: String?
}
