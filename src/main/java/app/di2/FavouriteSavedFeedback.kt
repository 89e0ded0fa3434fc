/*
 * Fixed feedback message pairing the favourites icon with the saved text.
 */
package app.di2

import com.m7ride.passengerapp.R

object FavouriteSavedFeedback : FeedbackMessage(
    iconResId = R.drawable.ic_favourites,
    messageResId = R.string.favourite_saved_feedback_message
)
