package customfields

import android.view.View
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment

/**
 * Tapping the pickup sheet's "enter destination" field opens the address search on the
 * destination field.
 */
class AddressClickListener(private val fragment: PickupAddressFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.onDestinationSelected()
    }
}
