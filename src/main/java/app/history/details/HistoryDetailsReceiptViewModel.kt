/*
 * Holds each section of a ride receipt screen as a nullable field that defaults to null, so a
 * partial instance can be built. The detail rows are a nullable list whose entries may also be
 * null.
 */
package app.history.details

import app.presentation.common.PropertyWithVisibility
import app.vehicle.PairingSuggestion

data class HistoryDetailsReceiptViewModel(

    val canShowRatingSection : Boolean? = null,

    val historyDetailsTitleSectionViewModel : HistoryDetailsTitleSectionViewModel? = null,

    val driverVehicleInfoViewModel : PairingSuggestion? = null,

    val pickup : String? = null,

    val pickupDate : String? = null,

    val destination : String? = null,

    val details : List<HistoryDetailsReceiptRideDetailsViewModel?>? = null,

    val totalPrice : String? = null,

    val preAuthMention : PropertyWithVisibility<String>? = null

)
