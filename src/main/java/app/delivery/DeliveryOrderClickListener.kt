package app.delivery

import android.view.View
import com.belronex.booking.presentation.delivery.DeliveryOrderFragment

/**
 * One listener type for the delivery form's controls; index says which control was tapped:
 * 0 toolbar back, 1 delivery address, 2 payment method, 3 pickup address, 4 delivery type,
 * 5 date, 6 order.
 */
class DeliveryOrderClickListener(
    private val fragment: DeliveryOrderFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.getViewModel()
        when (index) {
            0 -> viewModel.requestDismiss()
            1 -> viewModel.selectDropoffAddress()
            2 -> viewModel.selectPaymentMethod()
            3 -> viewModel.selectPickupAddress()
            4 -> viewModel.selectDeliveryType()
            5 -> viewModel.selectDate()
            6 -> viewModel.confirm()
        }
    }
}
