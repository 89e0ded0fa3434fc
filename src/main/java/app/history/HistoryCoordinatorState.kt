/*
 * Five states carry the DomainBooking they concern and the other ten are plain objects, so a when
 * over the sealed class must cover each; two helpers read the current activity and turn a history
 * ride into a Booking for a RequestHandler.
 */
package app.history

import app.booking.DomainBooking
import app.lifecycle.ActivityContextProvider
import domain.Booking
import requests.RequestHandler

/** Where HistoryCoordinatorImpl moves the history's screens. */
sealed class HistoryCoordinatorState {
    /**
     * Objects are single instances, so checking them with is or by identity works alike.
     */
    object Default : HistoryCoordinatorState()
    object GoingBack : HistoryCoordinatorState()
    object RideHistory : HistoryCoordinatorState()
    object ShowLoading : HistoryCoordinatorState()
    object HideLoading : HistoryCoordinatorState()
    object ShowError : HistoryCoordinatorState()
    object ShowingLoginScreen : HistoryCoordinatorState()
    object ShowingCancellationReasons : HistoryCoordinatorState()
    object ShowingStoreRatingPrompt : HistoryCoordinatorState()
    object OpeningStore : HistoryCoordinatorState()
    /**
     * Data-class states compare by their booking, so two states for the same ride are equal.
     */
    data class ShowingRideDetails(val booking: DomainBooking) : HistoryCoordinatorState()
    data class ShowingReceipt(val booking: DomainBooking) : HistoryCoordinatorState()
    data class ShowingRideSummary(val booking: DomainBooking) : HistoryCoordinatorState()
    data class RatingRide(val booking: DomainBooking) : HistoryCoordinatorState()
    data class ShowingConfirmation(val booking: DomainBooking) : HistoryCoordinatorState()
}

/** The activity on screen, or null when none is. */
internal fun ActivityContextProvider.getCurrentActivity() = currentActivity

/** A ride from the history handed on as the booking the booking screen follows. */
internal suspend fun RequestHandler.handle(booking: DomainBooking) = handle(
    Booking(pickupAddress = booking.pickup, destinationAddress = booking.dropoff, id = booking.id, prebookingTime = booking.preBookingTime)
)
