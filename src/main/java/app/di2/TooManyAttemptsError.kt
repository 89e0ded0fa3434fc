/*
 * Singleton dialog event with the fixed texts for too many login or sign-up attempts.
 */
package app.di2

import com.m7ride.passengerapp.R

public object TooManyAttemptsError : DialogEvent2(
    title = R.string.error_loginSignUp_too_many_attempts_title,
    description = R.string.error_loginSignUp_too_many_attempts_message,
)
