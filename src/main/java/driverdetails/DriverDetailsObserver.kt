package driverdetails

import android.widget.Toast
import androidx.lifecycle.Observer
import app.di2.TooltipStatusEvent
import app.net.Resource
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment
import com.m7ride.passengerapp.booking.R
import tips.TipsStripFragment

/**
 * The driver details sources; [index] picks the source: 0 the ride's tip (the tips strip), 1 the
 * driver status tooltip.
 */
class DriverDetailsObserver(
    private val fragment: DriverDetailsFragment,
    private val index: Int
) : Observer<Any?> {

    private var stripEntered = false

    override fun onChanged(value: Any?) {
        when (index) {
            // The ride's tip is known: the tips strip under the driver loads its tips, once per view.
            0 -> (fragment.childFragmentManager.findFragmentById(R.id.fragment_driver_details_tips_strip) as? TipsStripFragment)
                ?.takeIf { !stripEntered }?.let {
                    stripEntered = true
                    it.viewModel.onEnter()
                }
            else -> ((value as? Resource<*>)?.getContentIfNotHandled() as? TooltipStatusEvent)
                ?.takeIf { it.isVisible && it.text.isNotEmpty() }
                ?.let { Toast.makeText(fragment.requireContext(), it.text, Toast.LENGTH_LONG).show() }
        }
    }
}
