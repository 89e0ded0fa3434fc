package app.di2

import com.m7ride.passengerapp.R

/**
 * @property positiveAction
 *   See [DialogEvent.positiveAction].
 * @property negativeAction
 *   See [DialogEvent.negativeAction].
 * @property onShownCallback
 *   See [DialogEvent.onShownCallback].
 * @property onCancel
 *   See [DialogEvent.onCancel].
 */
data class PairingConfirmDismissEvent(
    override val positiveAction: (() -> Unit)?,
    override val negativeAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?,
    override val onCancel: (() -> Unit)?,
) : DialogEvent(
    titleResource = R.string.pair_pay_offer_dismiss_prompt_title,
    descriptionResource = R.string.pair_pay_offer_dismiss_prompt_description,
    positiveText = R.string.pair_pay_offer_dismiss_prompt_confirm,
    negativeText = R.string.pair_pay_offer_dismiss_prompt_cancel,
    onShownCallback = onShownCallback,
    positiveAction = positiveAction,
    negativeAction = negativeAction,
    onCancel = onCancel,
)
