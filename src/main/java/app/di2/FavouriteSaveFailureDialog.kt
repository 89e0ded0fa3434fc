/*
 * Single shared dialog event with a fixed title and message, and no callbacks.
 */
package app.di2

import com.m7ride.passengerapp.R

object FavouriteSaveFailureDialog : DialogEvent2(
    subtitleResId = R.string.favourite_dialog_title_save,
    messageResId = R.string.favourite_save_failure_message
)
