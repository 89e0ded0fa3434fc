package app.booking.offer

import app.payment.methods.PaymentMethodItemModel
import app.presentation.common.TabsContract
import io.OfferItem
import io.OfferOption
import ui.models.BannerModel
import ui.models.PrimaryButtonModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2

/**
 * The offer, options and booking states carry nullable values, so the view must handle their
 * absence.
 */
internal interface OfferViewState : TabsContract {
    val offerState: f0_2<OfferItem?>
    val options: e0_2<List<OfferOption>?>
    val bookingState: f0_2<PaymentMethodItemModel?>
    val promoState: f0_2<PrimaryButtonModel>
    val driverNotesState: f0_2<BannerModel>
}
