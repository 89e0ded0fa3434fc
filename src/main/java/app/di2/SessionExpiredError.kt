/*
 * Dialog event with the expired-credential login texts and an optional shown callback, null by
 * default.
 */
package app.di2

import com.m7ride.passengerapp.R

public data class SessionExpiredError(
    override val onShownCallback: (() -> Unit)? = null,
) : DialogEvent2(
    title = R.string.error_loginSignUp_credential_expired_title,
    description = R.string.error_loginSignUp_credential_expired_message,
)
