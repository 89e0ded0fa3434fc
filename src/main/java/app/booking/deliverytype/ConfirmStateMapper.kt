package app.booking.deliverytype

import app.presentation.common.ConfirmState

/** Maps the confirm-enabled flag to the sheet's confirm button state. */
class ConfirmStateMapper(private val viewModel: DeliveryTypeListViewModel) : (Boolean) -> ConfirmState {
    override fun invoke(isEnabled: Boolean): ConfirmState =
        ConfirmState(isEnabled, ConfirmDeliveryTypeFunction(viewModel))
}
