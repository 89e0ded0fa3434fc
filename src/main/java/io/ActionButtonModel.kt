package io

import androidx.annotation.DrawableRes

/**
 * One of the offer screen's option buttons (coupon, book later, notes); isSelected marks an option
 * already in use.
 */
data class ActionButtonModel(
    @DrawableRes val icon: Int,
    val text: String,
    val isSelected: Boolean,
    val onClick: () -> Unit
)
