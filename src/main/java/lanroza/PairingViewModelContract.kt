/*
 * Pairing screen state holders must supply these values: carDetails, driverProfile and
 * driverDetails take only non-null values, while pairingState, pairingCode and pickupEta can be
 * cleared to null.
 */
package lanroza

import androidx.lifecycle.MutableLiveData
import app.payment.methods.PaymentMethodItemModel
import app.address.AddressInfo
import app.address.PickupEta
import pairing.PairingSuggestion

/**
 * Exposes pairing screen state as separate MutableLiveData values, one per property.
 */
internal interface PairingViewModelContract {
    val carDetails: MutableLiveData<PairingSuggestion>
    val driverProfile: MutableLiveData<AddressInfo>
    val pairingState: MutableLiveData<PaymentMethodItemModel?>
    val pairingCode: MutableLiveData<String?>
    val driverDetails: MutableLiveData<PairingDriverDetailsViewModel>
    val pickupEta: MutableLiveData<PickupEta?>
}
