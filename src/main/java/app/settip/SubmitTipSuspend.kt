/*
 * Sends the entered tip to the use case that matches tipsType. On success it clears that text and
 * posts closeEvent; on failure it posts an error dialog event to tripEvents, and any other result
 * is ignored.
 */
package app.settip

import app.result.ActionResult
import app.tips.TipType

import app.di2.GenericDialogErrorEvent
import app.net.Resource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SetTipViewModel.requestSubmitTip() {
    when (tipsType) {
        TipType.PERCENTAGE -> {
            // Percentage text must be a whole number: "15" sends 15.0, while "12.5" or null
            // returns without making a request.
            val percentage = percentageText?.toIntOrNull() ?: return
            when (updatePercentageTipUseCase.execute(percentage.toDouble())) {
                is ActionResult.RedirectResultSuccess -> {
                    percentageText = null
                    closeEvent.postValue(Resource(CloseEvent))
                }
                is ActionResult.RedirectResultFailure -> tripEvents.postValue(Resource(GenericDialogErrorEvent()))
                else -> {}
            }
        }
        TipType.CURRENCY -> {
            // Null currency text returns early; otherwise the amount is parsed with the default
            // locale's format.
            val amount = parseTipAmount() ?: return
            when (updateCurrencyTipUseCase.execute(amount)) {
                is ActionResult.RedirectResultSuccess -> {
                    currencyText = null
                    closeEvent.postValue(Resource(CloseEvent))
                }
                is ActionResult.RedirectResultFailure -> tripEvents.postValue(Resource(GenericDialogErrorEvent()))
                else -> {}
            }
        }
        else -> {}
    }
}

/**
 * The tip submit as a coroutine block, launched by the screen's OK item (TipMenuClickListener) in the
 * view model's scope.
 */
class SubmitTipSuspend(
    private val viewModel: SetTipViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is ignored, and requestSubmitTip runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.requestSubmitTip()
}
