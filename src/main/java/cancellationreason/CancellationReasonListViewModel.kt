package cancellationreason

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.model.BookingReason
import app.booking.model.BookingReasonType
import app.booking.reason.ReasonProvider
import app.presentation.common.TabsViewModel
import app.result.DataResult
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The reasons a user can give for cancelling, one of which is chosen and submitted; OTHER takes
 * free text. Subclasses decide what submitting a reason does; the sheet then closes through
 * [onDismiss].
 */
abstract class CancellationReasonListViewModel(
    application: Application,
    private val reasonProvider: ReasonProvider,
    private val onDismiss: suspend () -> Unit
) : TabsViewModel(application) {

    private var reasons: List<BookingReason> = emptyList()
    private var selectedIndex: Int? = null

    /** One row per reason, in the provider's order. */
    val items = MutableLiveData<List<CancellationReasonViewModel>>()

    /** Submitting needs a chosen reason. */
    val submitEnabled = MutableLiveData(false)

    protected abstract suspend fun submitCancellation(reason: BookingReason)

    /** Reasons are loaded once the sheet shows; a failed load leaves the list as it was. */
    override fun onEnter() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = reasonProvider.getReasons()
            if (result is DataResult.Success) {
                reasons = result.data
                postItems()
            }
        }
    }

    fun onReasonSelected(index: Int) {
        if (index !in reasons.indices) return
        selectedIndex = index
        postItems()
        submitEnabled.postValue(true)
    }

    /** [comment] is kept only for OTHER. Does nothing while no reason is chosen. */
    fun onSubmit(comment: String?) {
        val reason = selectedIndex?.let { reasons.getOrNull(it) } ?: return
        val submitted = if (reason.type == BookingReasonType.OTHER) {
            reason.copy(comment = comment?.trim()?.ifEmpty { null })
        } else {
            reason
        }
        viewModelScope.launch(Dispatchers.IO) {
            submitCancellation(submitted)
            onDismiss()
        }
    }

    fun onDismissed() {
        viewModelScope.launch(Dispatchers.IO) { onDismiss() }
    }

    private fun postItems() {
        items.postValue(reasons.mapIndexed { index, reason ->
            CancellationReasonViewModel(
                getApplication<Application>().getString(titleOf(reason.type)),
                index == selectedIndex,
                reason.comment
            )
        })
    }

    private fun titleOf(type: BookingReasonType): Int = when (type) {
        BookingReasonType.WAIT_TIME -> R.string.cancellation_reason_wait_time
        BookingReasonType.CHANGE_OF_PLANS -> R.string.cancellation_reason_change_of_plans
        BookingReasonType.CANT_FIND_DRIVER -> R.string.cancellation_reason_cant_find_driver
        BookingReasonType.OTHER -> R.string.cancellation_reason_other
    }
}
