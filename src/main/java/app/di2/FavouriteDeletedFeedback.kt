/*
 * Singleton feedback message with the favourites icon and the favourite-deleted message resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object FavouriteDeletedFeedback : FeedbackMessage(
    iconResId = R.drawable.ic_favourites,
    messageResId = R.string.favourite_deleted_feedback_message
)
