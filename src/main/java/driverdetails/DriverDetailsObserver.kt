package driverdetails

import android.widget.Toast
import androidx.lifecycle.Observer
import app.di2.TooltipStatusEvent
import app.net.Resource
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment

/**
 * The driver details sources; [index] picks the source: 0 the tip suggestion, 1 the driver status
 * tooltip.
 */
class DriverDetailsObserver(
    private val fragment: DriverDetailsFragment,
    private val index: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            // Observing keeps the mapped suggestion live; the layout shows it through the binding.
            0 -> Unit
            else -> ((value as? Resource<*>)?.getContentIfNotHandled() as? TooltipStatusEvent)
                ?.takeIf { it.isVisible && it.text.isNotEmpty() }
                ?.let { Toast.makeText(fragment.requireContext(), it.text, Toast.LENGTH_LONG).show() }
        }
    }
}
