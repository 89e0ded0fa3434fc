package app.offers

import androidx.annotation.DrawableRes

/**
 * One row of the offer list; onClick receives the offer id.
 */
data class OfferItem(
    val id: String,
    val title: String,
    @DrawableRes val icon: Int,
    val isSelected: Boolean,
    val onClick: (String) -> Unit
)
