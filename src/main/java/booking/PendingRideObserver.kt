package booking

import androidx.lifecycle.Observer
import app.net.Resource
import app.presentation.common.CloseScreen
import com.belronex.booking.presentation.elnovia.presentation.pending.PendingElnoViaFragment

/**
 * Closes the pending ride screen, through the booking view model, once its booking is cancelled.
 */
class PendingRideObserver(private val fragment: PendingElnoViaFragment) : Observer<Resource<CloseScreen>> {
    override fun onChanged(value: Resource<CloseScreen>) {
        value.getContentIfNotHandled()?.let { fragment.bookingViewModel.notifyBookingCancelled() }
    }
}
