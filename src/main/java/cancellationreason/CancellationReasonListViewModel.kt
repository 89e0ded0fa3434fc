package cancellationreason

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.reason.ReasonProvider
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.presentation.common.TabsViewModel
import app.presentation.common.getString2
import app.result.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reasons.BookingReason

/**
 * Lists the reasons a booking can be cancelled for, keeps the one the user picks, and hands it to
 * submitCancellation before closing through onDismiss.
 */
abstract class CancellationReasonListViewModel(
    application: Application,
    private val reasonProvider: ReasonProvider,
    private val onDismiss: suspend () -> Unit
) : TabsViewModel(application) {

    /**
     * One row per reason, in the provider's order.
     */
    val reasons = MutableLiveData<List<CancellationReasonViewModel>>()

    private var bookingReasons: List<BookingReason> = emptyList()
    private var selectedIndex: Int? = null

    abstract suspend fun submitCancellation(reason: BookingReason)

    override fun onEnter() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = reasonProvider.getReasons()) {
                is DataResult.Success -> {
                    bookingReasons = result.data
                    publishReasons()
                }
                // Without reasons there is nothing to choose, so the error is shown instead.
                is DataResult.Failure -> tripEvents.postValue(Resource(GenericDialogErrorEvent()))
            }
        }
    }

    fun selectReason(index: Int) {
        if (index !in bookingReasons.indices) return
        selectedIndex = index
        publishReasons()
    }

    /**
     * Whether the reason at index takes text the user types (OTHER does).
     */
    fun allowsCustomText(index: Int): Boolean =
        bookingReasons.getOrNull(index)?.type?.allowsCustomText == true

    /**
     * Does nothing until a reason is chosen. The typed text goes with reasons that take it.
     */
    fun submit() {
        val index = selectedIndex ?: return
        val reason = bookingReasons[index]
        val customText = if (reason.type.allowsCustomText) reasons.value?.getOrNull(index)?.customText else null
        viewModelScope.launch(Dispatchers.IO) {
            submitCancellation(reason.copy(text = customText ?: reason.text))
            onDismiss()
        }
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            onDismiss()
        }
    }

    override fun onExit() {
        requestDismiss()
    }

    private fun publishReasons() {
        // Text already typed is carried over when the selection changes.
        val previous = reasons.value
        reasons.postValue(
            bookingReasons.mapIndexed { index, reason ->
                CancellationReasonViewModel(
                    text = getString2(reason.type.titleRes),
                    isSelected = index == selectedIndex,
                    customText = previous?.getOrNull(index)?.customText
                )
            }
        )
    }
}
