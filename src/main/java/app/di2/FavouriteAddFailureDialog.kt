/*
 * Single shared dialog event whose title is the favourite-add-failure message.
 */
package app.di2

import com.m7ride.passengerapp.R

object FavouriteAddFailureDialog : DialogEvent (
    titleResId = R.string.favourite_add_failure_message
)
