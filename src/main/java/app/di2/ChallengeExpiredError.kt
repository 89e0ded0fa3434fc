/*
 * Singleton dialog event with the fixed texts for an expired login or sign-up challenge.
 */
package app.di2

import com.m7ride.passengerapp.R

public object ChallengeExpiredError : DialogEvent2(
    title = R.string.error_loginSignUp_challenge_expired_title,
    description = R.string.error_loginSignUp_challenge_expired_message,
)
