package app.di2

import com.m7ride.passengerapp.R

/**
 * Feedback with the favourites icon, confirming that a favourite was added.
 */
object FavouriteAddedFeedback : FeedbackMessage(
    icon = R.drawable.ic_favourites,
    message = R.string.favourite_added_feedback_message
)
