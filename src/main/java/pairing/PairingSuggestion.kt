package pairing

import app.presentation.common.PropertyWithVisibility

/**
 * A ride offered for pairing as its card shows it: plate, driver, make and colour, each line with
 * its own visibility.
 */
data class PairingSuggestion(
    val plate: PropertyWithVisibility<String>,
    val driver: PropertyWithVisibility<String>,
    val make: PropertyWithVisibility<String>,
    val color: PropertyWithVisibility<String>
)
