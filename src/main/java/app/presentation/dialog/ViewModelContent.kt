/*
 * Composable that draws a ListViewModel's items inside the app theme by observing its live item
 * list.
 */
package app.presentation.dialog

import androidx.compose.runtime.Composable
import app.theme.PassengerAppTheme
import app.ui.components.ObserveItems

@Composable
public fun Content(viewModel: ListViewModel) {
    PassengerAppTheme {
        ObserveItems(viewModel.items)
    }
}
