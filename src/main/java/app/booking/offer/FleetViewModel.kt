package app.booking.offer

/**
 * Represents a fleet option.
 */
data class FleetViewModel(
    val id: String,
    val text: String,
    var isSelected: Boolean,
    var isSelectable: Boolean,
    val onClickListener: (Int) -> Unit,
)
