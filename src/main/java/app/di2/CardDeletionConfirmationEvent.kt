/*
 * Card-deletion confirmation dialog with fixed subtitle, message and yes/no button strings; the
 * caller supplies only the positive action, which may be null.
 */
package app.di2

import com.m7ride.passengerapp.R

public data class CardDeletionConfirmationEvent(
    override val positiveAction: (() -> Unit)?,
) : DialogEvent2(
    subtitleResId = R.string.payments_dialog_title_deletion,
    messageResId = R.string.payments_dialog_text_deletion,
    buttonResId = R.string.payments_dialog_button_deletionYes,
    extraResId = R.string.payments_dialog_button_deletionNo,
)
