/*
 * Invokable action that forwards a call tap to the fragment's driver-details view model.
 */
package driverdetails

import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment

class CallDriverAction(private val fragment: DriverDetailsFragment) : () -> Unit {
    /**
     * The cast throws if the fragment holds any other view model type.
     */
    override fun invoke() {
        (fragment.viewModel as DriverDetailsViewModel).onCallClicked()
    }
}
