package app.navigation

import app.result.DataResult
import org.threeten.bp.ZonedDateTime

/**
 * Moves between the sheets of the delivery order inside the booking activity (addresses,
 * delivery type, date, payment and its authorization).
 */
interface BookingSheetController {
    fun start()
    fun goToSetPickupAddress()
    fun onPickupAddressDismissed()
    fun goToSetDeliveryAddress()
    fun onDeliveryAddressDismissed()
    fun goToDeliveryTypeSelector()
    fun onDeliveryTypeDismissed()
    fun goToDateSelection()
    fun onDateDismissed()
    suspend fun goToDatePicker(date: ZonedDateTime, maxDate: ZonedDateTime): DataResult<ZonedDateTime>
    suspend fun goToTimePicker(date: ZonedDateTime): DataResult<ZonedDateTime>
    fun goToPaymentSelector()
    fun onPaymentDismissed()
    fun goToAddCreditCard()
    fun goToPaymentAuthorization(paymentMethodId: String, clientSecret: String)
    suspend fun onPaymentAuthorizationDismissed()
    fun onPaymentAuthorizationError()
    suspend fun onDeliveryConfirmed()
    suspend fun onDeliveryOrderDismissed()
}
