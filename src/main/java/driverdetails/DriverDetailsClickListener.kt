package driverdetails

import android.view.View
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment

/**
 * The driver details buttons; [index] picks the button: 0 the progress button (cancels the ride),
 * 1 calling the driver or support, 2 the ride's tip.
 */
class DriverDetailsClickListener(
    private val fragment: DriverDetailsFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                CancelRideAction(fragment)()
                fragment.viewModel.onConfirmClicked()
            }
            1 -> CallDriverAction(fragment)()
            else -> fragment.viewModel.onCancelClick()
        }
    }
}
