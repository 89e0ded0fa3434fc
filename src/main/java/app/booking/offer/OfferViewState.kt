/*
 * The contract for the offer screen's observable state, extending TabsContract. The offer, payment
 * method, promo and driver-notes entries are MutableLiveData that callers can write to, while
 * options is exposed only as read-only LiveData.
 */
package app.booking.offer

import app.payment.methods.PaymentMethodItemModel
import app.presentation.common.TabsContract
import io.OfferItem
import io.ActionButtonModel
import ui.models.BannerModel
import ui.models.PrimaryButtonModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface OfferViewState : TabsContract {
    val offerState: MutableLiveData<OfferItem?>
    val options: LiveData<List<ActionButtonModel>>
    val bookingState: MutableLiveData<PaymentMethodItemModel?>
    val promoState: MutableLiveData<PrimaryButtonModel>
    val driverNotesState: MutableLiveData<BannerModel?>
}
