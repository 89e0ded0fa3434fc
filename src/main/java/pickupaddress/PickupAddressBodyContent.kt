package pickupaddress

import androidx.compose.runtime.Composable
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import androidx.lifecycle.LiveData
import app.ui.components.LiveDataContent
import ui.models.ToolbarModel

@Composable
internal fun PickupAddressBodyContent(fragment: PickupAddressFragment) {
    val viewModel = fragment.viewModel
    // The toolbar state follows the current pickup or address mode; a null state draws nothing.
    @Suppress("UNCHECKED_CAST")
    val toolbarState = viewModel.uiState as LiveData<ToolbarModel>
    LiveDataContent(toolbarState)
}
