/*
 * Invokable action that forwards a cancel tap to the fragment's driver-details view model, which
 * tracks it.
 */
package driverdetails

import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment

class CancelRideAction(private val fragment: DriverDetailsFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as DriverDetailsViewModel).onCancelClicked()
    }
}
