/*
 * Drives the screens of the delivery booking flow. Nearly every callback gets the current activity
 * from activityProvider and, if there is one, posts its work with runOnUiThread, so a call made
 * while no activity is present has no effect. Moves inside the flow use the activity's nav
 * controller for the booking nav host: forward by action id, back by popping the stack. Help and
 * adding a card leave through the FlowNavigator instead. Payment authorization and capture go
 * straight to the PaymentProcessor, and the dismissal handlers refresh the booking before posting
 * their screens.
 */
package delivery

import androidx.navigation.NavController
import app.booking.navigation.BookingNavRunnable
import app.booking.navigation.pickDate
import app.booking.navigation.pickTime
import core.Flows
import org.threeten.bp.ZonedDateTime
import androidx.navigation.Navigation
import app.lifecycle.ActivityContextProvider
import app.net.NetScreens
import app.net.isTopFragmentOf
import booking.BookingStatus
import com.m7ride.passengerapp.booking.R
import app.navigation.BookingSheetController
import coordinator.FlowNavigator
import coordinator.PaymentProcessor
import customer.Customer
import repository.BookingRepository
import app.result.DataResult
import time.EventTime

/**
 * Coordinator for PlaceDelivery flow
 */
class PlaceDeliveryCoordinator(
    val activityProvider: ActivityContextProvider,
    private val deliveryRepository: BookingRepository,
    private val navigator: FlowNavigator,
    private val paymentProcessor: PaymentProcessor,
) : BookingSheetController {

    override fun showPaymentError() {
        activityProvider.currentActivity?.runOnUiThread { deliveryPaymentError() }
    }

    override fun showDeliveryInfo() {
        activityProvider.currentActivity?.runOnUiThread { deliveryInfo() }
    }

    override fun openHelp() {
        activityProvider.currentActivity?.runOnUiThread { deliveryHelp() }
        // If the caller is not on the UI thread, this navigator call can run before the posted
        // help step. On the UI thread, runOnUiThread runs the step at once.
        navigator.navigate(NetScreens.HELP)
    }

    override fun showPaymentFailure() {
        activityProvider.currentActivity?.runOnUiThread { deliveryPaymentFailed() }
    }

    override fun showPaymentSuccess() {
        activityProvider.currentActivity?.runOnUiThread { deliveryPaymentSucceeded() }
    }

    override fun closeScreen() {
        activityProvider.currentActivity?.runOnUiThread { deliveryClosed() }
    }

    override fun showLoading() {
        activityProvider.currentActivity?.runOnUiThread { deliveryLoading() }
    }

    override fun hideLoading() {
        activityProvider.currentActivity?.runOnUiThread { deliveryLoaded() }
    }

    override fun showError() {
        activityProvider.currentActivity?.runOnUiThread { deliveryError() }
    }

    override fun showRetry() {
        activityProvider.currentActivity?.runOnUiThread { deliveryRetry() }
    }

    override suspend fun onPaymentResult(paymentDescription: Customer) {
        activityProvider.currentActivity?.runOnUiThread { postPayment() }
    }

    override suspend fun onPaymentAuthorizationDismissed() {
        // Refresh booking
        deliveryRepository.refreshBooking()

        // This is posted only after refreshBooking has returned.
        activityProvider.currentActivity?.runOnUiThread { deliveryPaymentDismissed() }
    }

    override suspend fun onDeliveryConfirmed() {
        // A failed lookup falls into the else branch and shows nothing. On success, an upcoming
        // booking gets the success screen. Any other status picks the with-vehicle or
        // without-vehicle screen, depending on whether the booking has a vehicle.
        when (val result = deliveryRepository.getBooking()) {
            is DataResult.Success -> {
                result.data.let { delivery ->
                    if (delivery.status == BookingStatus.UPCOMING_BOOKING) {
                        activityProvider.currentActivity?.runOnUiThread { deliverySuccess() }
                    } else {
                        // Falls back to the no-vehicle screen when there is no vehicle or no activity to post to
                        delivery.vehicle?.let {
                            activityProvider.currentActivity?.runOnUiThread { deliveryWithVehicle() }
                        } ?: activityProvider.currentActivity?.runOnUiThread { deliveryWithoutVehicle() }
                    }
                }
            }

            else -> {}
        }
    }

    override fun showRecovery() {
        activityProvider.currentActivity?.runOnUiThread { deliveryRecovery() }
    }

    override fun showMessage(title: String, message: String) {
        activityProvider.currentActivity?.runOnUiThread { deliveryMessage(title, message) }
    }

    override fun showOrderSuccess() {
        activityProvider.currentActivity?.runOnUiThread { deliveryOrderSucceeded() }
    }

    override suspend fun onDeliveryOrderDismissed() {
        // Refresh booking
        deliveryRepository.refreshBooking()

        activityProvider.currentActivity?.runOnUiThread { deliveryOrderDismissed() }
    }

    /**
     * Returns false when there is no current activity. Otherwise it asks that activity's fragment
     * manager whether the fragment with this tag is on top.
     */
    fun isFragmentShowing(tag: String): Boolean {
        val fragmentManager = activityProvider.currentActivity?.supportFragmentManager
        return fragmentManager?.isTopFragmentOf(tag) ?: false
    }

    /**
     * Returns null when there is no current activity. Navigation.findNavController throws if the
     * booking nav host view holds no nav controller.
     */
    fun findNavController(): NavController? {
        return activityProvider.currentActivity?.let { 
            Navigation.findNavController(it, R.id.activity_booking_nav_host)
        }
    }

    /**
     * Both payment calls pass their arguments and result through unchanged.
     */
    override suspend fun authorizePayment(token: EventTime, time: EventTime): DataResult<EventTime> {
        return paymentProcessor.authorize(token, time)
    }

    override suspend fun capturePayment(authorizationToken: EventTime): DataResult<EventTime> {
        return paymentProcessor.capture(authorizationToken)
    }

    // The steps the delivery screens' view models call through their function references.

    private fun navigate(action: Int) {
        // The controller is looked up inside the posted block, when the block runs. A null
        // controller at that moment skips the move.
        activityProvider.currentActivity?.runOnUiThread { findNavController()?.navigate(action) }
    }

    /**
     * Pops one entry. Every dismissal handler and the payment authorization error share this step.
     */
    private fun goBack() {
        activityProvider.currentActivity?.runOnUiThread { findNavController()?.popBackStack() }
    }

    /**
     * Each forward step maps to one action id, and its matching dismissal pops back one level.
     */
    override fun start() = navigate(R.id.nav_graph_booking_action_delivery_order)

    override fun goToSetPickupAddress() = navigate(R.id.nav_graph_delivery_action_pickup_address)

    override fun onPickupAddressDismissed() = goBack()

    override fun goToSetDeliveryAddress() = navigate(R.id.nav_graph_delivery_action_destination_address)

    override fun onDeliveryAddressDismissed() = goBack()

    override fun goToDeliveryTypeSelector() = navigate(R.id.nav_graph_delivery_action_delivery_type)

    override fun onDeliveryTypeDismissed() = goBack()

    override fun goToDateSelection() = navigate(R.id.nav_graph_delivery_action_date)

    override fun onDateDismissed() = goBack()

    /**
     * Both pickers get the current activity as it is, which can be null, and return whatever
     * pickDate or pickTime yields.
     */
    override suspend fun goToDatePicker(date: ZonedDateTime, maxDate: ZonedDateTime): DataResult<ZonedDateTime> =
        pickDate(activityProvider.currentActivity, date, maxDate)

    override suspend fun goToTimePicker(date: ZonedDateTime): DataResult<ZonedDateTime> =
        pickTime(activityProvider.currentActivity, date)

    override fun goToPaymentSelector() = navigate(R.id.nav_graph_delivery_action_payment_selector)

    override fun onPaymentDismissed() = goBack()

    /**
     * Adding a card leaves this nav graph through the FlowNavigator rather than through an action
     * id.
     */
    override fun goToAddCreditCard() = navigator.navigate(Flows.addPaymentMethod)

    override fun onPaymentAuthorizationError() = goBack()

    override fun goToPaymentAuthorization(paymentMethodId: String, clientSecret: String) {
        // The runnable gets the payment method id, the client secret and this coordinator, and it
        // runs on the UI thread.
        activityProvider.currentActivity?.runOnUiThread(BookingNavRunnable(paymentMethodId, clientSecret, this))
    }
}
