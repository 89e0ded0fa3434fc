package app.di2

import com.m7ride.passengerapp.R

/**
 * positiveAction has no default and must be passed, though null is allowed.
 */
public data class CardDeletionConfirmationEvent(
    override val positiveAction: (() -> Unit)?,
) : DialogEvent2(
    title = R.string.payments_dialog_title_deletion,
    description = R.string.payments_dialog_text_deletion,
    positiveTextRes = R.string.payments_dialog_button_deletionYes,
    negativeTextRes = R.string.payments_dialog_button_deletionNo,
)
