package pairinfo

import app.vehicle.PairingSuggestion

/**
 * One driver suggestion on the pairing info screen: the highlighted heading, the suggested
 * vehicle, and whether it is the chosen one. Rows are enabled until a suggestion is chosen;
 * onSelected gets the row position.
 */
data class PairingItem(
    val bookingReferenceId: String?,
    val text: CharSequence?,
    val suggestion: PairingSuggestion?,
    val isSelected: Boolean,
    val onSelected: (Int) -> Unit,
    val enabled: Boolean
)
