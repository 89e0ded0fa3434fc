/*
 * Singleton feedback message with the favourites icon and the favourite-added message resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object FavouriteAddedFeedback : FeedbackMessage(
    iconResId = R.drawable.ic_favourites,
    messageResId = R.string.favourite_added_feedback_message
)
