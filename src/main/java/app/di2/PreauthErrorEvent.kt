/*
 * Dialog event for a failed pre-authorisation; callers must pass a dismiss callback, which may be
 * null.
 */
package app.di2

import com.m7ride.passengerapp.R

data class PreauthErrorEvent(
    override val onDismiss: (() -> Unit)?
) : DialogEvent2(
    subtitleResId = R.string.elnoVia_dialog_title_preAuthFailed,
    messageResId = R.string.elnoVia_dialog_text_preAuthFailed
)
