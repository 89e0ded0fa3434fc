/*
 * Singleton feedback message that pairs the business-account icon with the change-account message
 * string.
 */
package app.di2

import com.m7ride.passengerapp.R

public object ChangeAccountBusinessFeedback :
    FeedbackMessage(
        iconResId = R.drawable.ic_business_account_outline,
        messageResId = R.string.change_account_business_feedback_message
    )
