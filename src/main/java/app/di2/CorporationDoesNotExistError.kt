package app.di2

import com.m7ride.passengerapp.R

/**
 * An error feedback for the case that the corporation used on login or sign up does not exist.
 */
object CorporationDoesNotExistError : DialogEvent2(
    title = R.string.error_loginSignUp_corporation_does_not_exist_title,
    description = R.string.error_loginSignUp_corporation_does_not_exist_message,
)
