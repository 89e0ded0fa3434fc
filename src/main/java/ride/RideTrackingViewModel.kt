package ride

import app.booking.callbacks.GoToAssigningDriverRef
import app.booking.callbacks.GoToDriverDetailsRef
import app.booking.callbacks.GoToRideRatingRef
import app.booking.callbacks.GoToWaitingConfirmationRef
import app.booking.model.BookingStatus
import app.booking.navigation.PlaceBookingCoordinatorImpl
import app.booking.repository.BookingRepository
import app.booking.waitingtype.GetBookingWaitingTypeUseCase
import app.lifecycle.getCurrentActivity
import app.navigation.DialNavigator
import app.result.DataResult
import com.belronex.core.result.EmptyResult
import com.m7ride.passengerapp.booking.R
import model.WaitingType

/**
 * Ride tracking (ElnoVia) on the booking screen: the step the followed ride is at (assigning a
 * driver, a long wait, the driver's details, the rating once it is finished) and the sheets and
 * screens its steps open (the call sheet, the tip, the cancellation reasons). The ride's screens
 * reach it through the function references their view models get; the ride itself is the booking
 * the activity's coordinator keeps ([ride]), as the screens' polling last read it.
 */
@Suppress("UNCHECKED_CAST")
class RideTrackingViewModel(
    private val coordinator: PlaceBookingCoordinatorImpl,
    private val ride: BookingRepository,
    private val waitingType: GetBookingWaitingTypeUseCase,
    private val dialer: DialNavigator
) {
    /** The step last opened, so a ride that keeps its step is not opened again. */
    private var step: (() -> Unit)? = null

    /** The followed ride's driver's phone number, once a driver is assigned. */
    val driverPhone: String?
        get() = driverNumber

    @Volatile
    private var driverNumber: String? = null

    /** Opens the screen for the ride's status: a finished ride goes to its rating. */
    suspend fun updateElnoViaStep() {
        val booking = (ride.getBooking() as? DataResult.Success)?.data ?: return
        driverNumber = booking.driver?.phone
        val next = when (booking.status) {
            BookingStatus.ASSIGNING_DRIVER -> if (isLongWait()) GoToWaitingConfirmationRef(this) else GoToAssigningDriverRef(this)
            BookingStatus.PICKING_UP, BookingStatus.ARRIVED_AT_PICKUP, BookingStatus.DROPPING_OFF -> GoToDriverDetailsRef(this)
            BookingStatus.COMPLETED -> GoToRideRatingRef(this)
            else -> null
        } as (() -> Unit)?
        if (next != null && next != step) {
            step = next
            next()
        }
    }

    /** The wait for a driver is long (no driver near the pickup yet). */
    suspend fun isLongWait(): Boolean = (waitingType.getWaitingType() as? DataResult.Success)?.data == WaitingType.LONG

    /** The ride is over for the booking screen (cancelled, or left): back to the pickup sheet. */
    suspend fun end() {
        step = null
        coordinator.onBookingCancelled()
    }

    fun goToAssigningDriver() = navigate(R.id.nav_graph_ride_tracking_action_assigning_driver)

    fun goToWaitingConfirmation() = navigate(R.id.nav_graph_ride_tracking_action_waiting_confirmation)

    fun goToDriverDetails() = coordinator.goToDriverDetails()

    fun goToRideRating() = coordinator.goToRideRating()

    fun goToCall() = navigate(R.id.nav_graph_ride_tracking_action_call)

    fun callDriver(phoneNumber: String): EmptyResult = dialer.dial(phoneNumber)

    fun callSupport(): EmptyResult = coordinator.callSupport()

    fun onCallDismissed() = pop(R.id.nav_graph_booking_ride_tracking_call)

    fun goToSetTip() = navigate(R.id.nav_graph_ride_tracking_action_set_tip)

    fun onSetTipDismissed() = pop(R.id.nav_graph_booking_set_tip)

    suspend fun goToAssigningDriverCancellationReasons() =
        navigate(R.id.nav_graph_ride_tracking_action_assigning_driver_cancellation_reasons)

    suspend fun goToWaitingConfirmationCancellationReasons() =
        navigate(R.id.nav_graph_ride_tracking_action_waiting_confirmation_cancellation_reasons)

    suspend fun goToDriverDetailsCancellationReasons() =
        navigate(R.id.nav_graph_ride_tracking_action_driver_details_cancellation_reasons)

    private fun navigate(action: Int) {
        coordinator.activityProvider.getCurrentActivity()?.runOnUiThread { coordinator.navController?.navigate(action) }
    }

    /** Closes [destination] when it is open; the screen under it stays. */
    private fun pop(destination: Int) {
        coordinator.activityProvider.getCurrentActivity()?.runOnUiThread { coordinator.navController?.popBackStack(destination, true) }
    }
}
