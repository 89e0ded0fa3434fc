package tips

/**
 * One button of the tips strip: its text, whether it is the chosen tip, whether it can be tapped,
 * whether it shows as just tapped, and what a tap at a position does.
 */
data class TipButtonState(
    val label: String,
    val selected: Boolean,
    val enabled: Boolean,
    val labelSubText: Boolean = false,
    val onClick: (Int) -> Unit
)
