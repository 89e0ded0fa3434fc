package lanroza

import androidx.lifecycle.f0_2
import app.payment.methods.PaymentMethodItemModel
import pairing.PairingSuggestion
import pickup.AddressInfo
import pickup.PickupEta

/**
 * Exposes pairing screen state as separate f0_2 values, one per property.
 */
internal interface PairingViewModelContract {
    val carDetails: f0_2<PairingSuggestion>
    val driverProfile: f0_2<AddressInfo>
    val pairingState: f0_2<PaymentMethodItemModel>
    val pairingCode: f0_2<String>
    val driverDetails: f0_2<PairingDriverDetailsViewModel>
    val pickupEta: f0_2<PickupEta>
}
