package pairinfo

import pairing.PairingSuggestion

/**
 * One row of the pairing search results. [onSelected] takes the row's position; [enabled] is false
 * for every row once one has been picked, and [isSelected] marks the row being paired.
 */
data class PairingItem(
    val bookingReferenceId: String,
    val text: CharSequence?,
    val suggestion: PairingSuggestion,
    val isSelected: Boolean,
    val onSelected: (Int) -> Unit,
    val enabled: Boolean
)
