/*
 * Handles a no-coverage suggestion by only calling resolveSelection.
 */
package address

internal suspend fun AddressViewModel.onSuggestionNoCoverage() =
    resolveSelection()
