/*
 * Declares the delivery order's navigation as goTo and on...Dismissed pairs per sheet, date and
 * time pickers, and payment authorization, then the coordinator's own steps.
 */
package app.navigation

import app.result.DataResult
import customer.Customer
import time.EventTime
import org.threeten.bp.ZonedDateTime

/**
 * Moves between the sheets of the delivery order inside the booking activity (addresses,
 * delivery type, date, payment and its authorization). PlaceDeliveryCoordinator is it.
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
    /**
     * Same signatures as BookingNavigator's pickers, so one picker implementation fits both.
     */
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

    // The delivery coordinator's own steps (payment outcome, messages, loading).
    fun showPaymentError()
    fun showDeliveryInfo()
    fun openHelp()
    fun showPaymentFailure()
    fun showPaymentSuccess()
    fun closeScreen()
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showRetry()
    suspend fun onPaymentResult(paymentDescription: Customer)
    fun showRecovery()
    /**
     * Takes title then message, the reverse of BookingNavigator.showMessage; both are Strings, so
     * swapped arguments still compile.
     */
    fun showMessage(title: String, message: String)
    fun showOrderSuccess()
    /**
     * The token capturePayment takes is an EventTime, the type authorizePayment returns in its
     * DataResult, so a successful authorization's data can be passed straight on.
     */
    suspend fun authorizePayment(token: EventTime, time: EventTime): DataResult<EventTime>
    suspend fun capturePayment(authorizationToken: EventTime): DataResult<EventTime>
}
