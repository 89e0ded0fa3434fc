/*
 * Pairs the driver name and the vehicle description with visibility flags for a title section.
 */
package app.history.details

import app.presentation.common.PropertyWithVisibility

data class HistoryDetailsTitleSectionViewModel(

    val driverName : PropertyWithVisibility<String>? = null,

    val vehicleDescription : PropertyWithVisibility<String>? = null

)
