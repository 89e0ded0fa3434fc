package app.delivery

import app.di2.GenericDialogErrorEvent
import app.model.DeliveryDetails
import app.net.Resource
import app.result.ActionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

private suspend fun DeliveryOrderViewModelImpl.runPrepareAndSendRequestJob() {
    // This is null when there is no screen state or no address, and the validator receives that
    // null.
    val deliveryDetails = _screenState.value?.let { currentState ->
        currentState.address?.let {
            DeliveryDetails(it, currentState.time, currentState.note)
        }
    }
    when (fieldValidator.validate(deliveryDetails)) {
        is ActionResult.RedirectResultSuccess, ActionResult.Success -> {
            // Only start a new request when none is already running
            if (pendingRequestJob == null) {
                // Runs off the main thread in viewModelScope, so it is cancelled when the view
                // model is cleared. Started once it is held, so its end (which clears it) comes after.
                val job = viewModelScope.launch(Dispatchers.Default, CoroutineStart.LAZY) {
                    runSendDeliveryRequestJob()
                }
                pendingRequestJob = job
                job.start()
            }
        }
        is ActionResult.RedirectResultFailure, is ActionResult.Failure -> {
            // postValue lets this be called from a background thread.
            resourceLiveData.postValue(Resource(GenericDialogErrorEvent(onDismiss = ErrorDismissedRef(this))))
        }
    }
}

/** The order button: the order is checked, then sent (DeliveryOrderViewModelImpl.confirm launches this). */
class PrepareAndSendRequestJob(private val viewModel: DeliveryOrderViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runPrepareAndSendRequestJob()
}
