package app.booking.ui

import androidx.lifecycle.Observer

/**
 * Republishes the pickup marker when one of its sources (index 0 to 4) changes.
 */
class MapStateObserver(private val viewModel: BookingViewModel, private val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        viewModel.publishPickupState()
    }
}
