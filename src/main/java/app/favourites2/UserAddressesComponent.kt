/*
 * Shows the view model's listItems as address suggestions, wrapped in the app theme. Their bottom
 * padding comes from the medium padding dimension resource. AddressSuggestions is the only content
 * this component draws.
 */
package app.favourites2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.theme.PassengerAppTheme
import app.ui.components.AddressSuggestions
import com.m7ride.passengerapp.R

@Composable
fun UserAddressesComponent(
    viewModel: UserAddressesComponentViewModel,
) {
    PassengerAppTheme {
        AddressSuggestions(
            suggestions = viewModel.listItems,
            modifier = Modifier.padding(
                bottom = dimensionResource(R.dimen.padding_medium),
            ),
        )
    }
}
