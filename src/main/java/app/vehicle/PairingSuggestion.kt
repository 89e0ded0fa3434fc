package app.vehicle

import app.presentation.common.PropertyWithVisibility

/** A driver's vehicle as a receipt shows it, each line with its own visibility. */
data class PairingSuggestion(
    val color: PropertyWithVisibility<String>,
    val licencePlate: PropertyWithVisibility<String>,
    val make: PropertyWithVisibility<String>,
    val model: PropertyWithVisibility<String>
)
