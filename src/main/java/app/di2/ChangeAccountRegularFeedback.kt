/*
 * Fixed feedback message pairing the personal-account icon with its message text.
 */
package app.di2

import com.m7ride.passengerapp.R

object ChangeAccountRegularFeedback : FeedbackMessage(
    iconResId = R.drawable.ic_personal_account_filled,
    messageResId = R.string.change_account_regular_feedback_message
)
