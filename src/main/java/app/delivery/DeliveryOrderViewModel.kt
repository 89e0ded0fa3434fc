package app.delivery

import androidx.lifecycle.LiveData
import app.payment.methods.PaymentMethodItemModel

/**
 * The delivery order form: the texts it shows and the actions its controls start.
 */
interface DeliveryOrderViewModel {
    val loggedIn: LiveData<Boolean>
    val pickupText: LiveData<String?>
    val dropoffText: LiveData<String?>
    val paymentMethodItem: LiveData<PaymentMethodItemModel?>
    val dateText: LiveData<String?>
    val confirmationText: LiveData<CharSequence>
    val formState: LiveData<DeliveryFormState>

    /** False while a delivery request is being sent. */
    fun observeCanBook(): LiveData<Boolean?>

    /** Loads addresses, name, payment method, delivery type, date and fare. */
    fun load()

    fun refresh()

    /** Clears the form and closes it. */
    fun requestDismiss()

    fun selectPickupAddress()

    fun selectDropoffAddress()

    fun selectPaymentMethod()

    fun selectDeliveryType()

    fun selectDate()

    /** Sends the delivery request. */
    fun confirm()
}
