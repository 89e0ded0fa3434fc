/*
 * Wraps the pickup address body content in the app theme for the fragment's main screen area.
 */
package pickupaddress

import androidx.compose.runtime.Composable
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import app.theme.PassengerAppTheme

@Composable
internal fun PickupAddressScaffoldContent(fragment: PickupAddressFragment) {
    PassengerAppTheme {
        PickupAddressBodyContent(fragment = fragment)
    }
}
