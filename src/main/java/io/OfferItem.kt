package io

import androidx.annotation.DrawableRes

/**
 * The offer shown on the offer screen: its texts are ready to display, and onInfoClick is null
 * when the fleet has no other offer to switch to.
 */
data class OfferItem(
    val id: String,
    val name: String,
    @DrawableRes val icon: Int,
    val passengers: String,
    val fare: String?,
    val fareDetails: String?,
    val priceNote: String?,
    val couponNote: String?,
    val isWheelchair: Boolean,
    val onInfoClick: ((String) -> Unit)?
)
