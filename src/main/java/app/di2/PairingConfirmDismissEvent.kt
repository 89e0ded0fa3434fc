package app.di2

import com.m7ride.passengerapp.R

/**
 * @property positiveAction
 *   See [DialogEvent2.positiveAction].
 * @property negativeAction
 *   Runs when the cancel button is chosen; the dialog shows that button with [onCancel].
 * @property onShownCallback
 *   See [DialogEvent2.onShownCallback].
 * @property onCancel
 *   See [DialogEvent2.onCancel].
 */
data class PairingConfirmDismissEvent(
    override val positiveAction: (() -> Unit)?,
    override val negativeAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?,
    override val onCancel: (() -> Unit)?,
) : DialogEvent2(
    subtitleResId = R.string.pair_pay_offer_dismiss_prompt_title,
    messageResId = R.string.pair_pay_offer_dismiss_prompt_description,
    buttonResId = R.string.pair_pay_offer_dismiss_prompt_confirm,
    extraResId = R.string.pair_pay_offer_dismiss_prompt_cancel,
)
