package app.delivery

import androidx.lifecycle.Observer
import app.net.Resource
import app.net.hideKeyboard
import com.belronex.booking.presentation.delivery.DeliveryOrderFragment

/**
 * Type 0 watches the request state: once a request is accepted the keyboard is closed. Type 1
 * watches the section visibility: once both addresses are set the form scrolls back to its top,
 * where the route is shown. Each event is handled once.
 */
class DeliveryOrderObserver(
    private val fragment: DeliveryOrderFragment,
    private val type: Int,
) : Observer<Resource<Any>> {
    override fun onChanged(value: Resource<Any>) {
        value.getContentIfNotHandled() ?: return
        when (type) {
            0 -> fragment.binding.root.hideKeyboard()
            else -> fragment.binding.scrollView.smoothScrollTo(0, 0)
        }
    }
}
