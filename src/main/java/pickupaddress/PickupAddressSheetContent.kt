/*
 * Wraps the pickup address banner content, the suggestion list, in the app theme for the sheet.
 */
package pickupaddress

import androidx.compose.runtime.Composable
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import app.theme.PassengerAppTheme

@Composable
internal fun PickupAddressSheetContent(fragment: PickupAddressFragment) {
    PassengerAppTheme {
        PickupAddressBannerContent(fragment = fragment)
    }
}
