/*
 * Dialog event for the favourites limit; only the optional on-shown callback varies, and it
 * defaults to none.
 */
package app.di2

import com.m7ride.passengerapp.R

data class FavouriteLimitEvent(
    override val onShownCallback: (() -> Unit)? = null
) : DialogEvent2(
    subtitleResId = R.string.favourite_dialog_title_limit,
    messageResId = R.string.favourite_dialog_text_limit
)
