/*
 * Turns the delivery coordinator's events into navigation. Most failures, retries and payment
 * endings return to the order screen, while a close or a finished or dismissed order returns to
 * the pickup screen. Some events open the payment selector, the delivery types, the pre-booking
 * confirmation or a ride tracking screen, and events that the order screen or another flow handles
 * do nothing.
 */
package delivery

import android.app.AlertDialog
import com.m7ride.passengerapp.booking.R

// The delivery coordinator's screen changes, run on the UI thread with the booking activity's
// NavController; nothing happens without one.

private fun PlaceDeliveryCoordinator.backToOrder() {
    // With inclusive false the order destination stays on top; if it is not on the back stack,
    // NavController pops nothing.
    findNavController()?.popBackStack(R.id.nav_graph_booking_delivery_order, false)
}

private fun PlaceDeliveryCoordinator.backToPickup() {
    findNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
}

/**
 * A payment error and a failed payment both open the payment selector.
 */
internal fun PlaceDeliveryCoordinator.deliveryPaymentError() {
    findNavController()?.navigate(R.id.nav_graph_delivery_action_payment_selector)
}

internal fun PlaceDeliveryCoordinator.deliveryPaymentFailed() = deliveryPaymentError()

internal fun PlaceDeliveryCoordinator.deliveryInfo() {
    findNavController()?.navigate(R.id.nav_graph_delivery_action_delivery_type)
}

/** The help page is a flow of its own, which openHelp starts. */
internal fun PlaceDeliveryCoordinator.deliveryHelp() = Unit

internal fun PlaceDeliveryCoordinator.deliveryPaymentSucceeded() = backToOrder()

internal fun PlaceDeliveryCoordinator.deliveryClosed() = backToPickup()

/** The order screen shows its own progress. */
internal fun PlaceDeliveryCoordinator.deliveryLoading() = Unit

internal fun PlaceDeliveryCoordinator.deliveryLoaded() = Unit

internal fun PlaceDeliveryCoordinator.deliveryError() = backToOrder()

internal fun PlaceDeliveryCoordinator.deliveryRetry() = backToOrder()

internal fun PlaceDeliveryCoordinator.postPayment() = backToOrder()

internal fun PlaceDeliveryCoordinator.deliveryPaymentDismissed() = backToOrder()

/** A pre-booked delivery shows its confirmation. */
internal fun PlaceDeliveryCoordinator.deliverySuccess() {
    findNavController()?.navigate(R.id.nav_graph_booking_action_pre_booking_confirmation)
}

internal fun PlaceDeliveryCoordinator.deliveryWithVehicle() {
    findNavController()?.navigate(R.id.nav_graph_ride_tracking_action_driver_details)
}

internal fun PlaceDeliveryCoordinator.deliveryWithoutVehicle() {
    findNavController()?.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking)
}

internal fun PlaceDeliveryCoordinator.deliveryRecovery() = backToOrder()

internal fun PlaceDeliveryCoordinator.deliveryMessage(title: String, message: String) {
    // Shows no dialog without a current activity; OK only dismisses it, because its listener is
    // null.
    val activity = activityProvider.currentActivity ?: return
    AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
}

/**
 * A finished order, like a close, returns to the pickup screen.
 */
internal fun PlaceDeliveryCoordinator.deliveryOrderSucceeded() = backToPickup()

internal fun PlaceDeliveryCoordinator.deliveryOrderDismissed() = backToPickup()
