package driverdetails

import android.view.View
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment

/**
 * The driver details buttons; [index] picks the button: 0 the progress button (cancels the ride),
 * 1 calling the driver, 2 choosing a cancellation reason.
 */
class DriverDetailsClickListener(
    private val fragment: DriverDetailsFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (index) {
            0 -> viewModel.onConfirmClicked()
            1 -> viewModel.onCallClick()
            else -> viewModel.onCancelClick()
        }
    }
}
