/*
 * Declares the navigation calls of the ride-history flow. Most of them take the booking a screen
 * concerns, and some suspend. Two default members only forward to other members, so implementers
 * supply the rest.
 */
package app.history

import app.event.model.DomainEvent
import app.booking.DomainBooking as Booking
import app.navigation.Coordinator
import app.result.ActionResult

interface HistoryCoordinator : Coordinator {
    fun mapToUiModel(domainEvent: DomainEvent): ActionResult
    fun goBack()
    fun showRideDetails(booking: Booking)
    suspend fun goToElnoVia(booking: Booking)
    fun showReceipt(booking: Booking)
    suspend fun showLoading()
    suspend fun hideLoading()
    fun showError()
    fun showRideSummary(booking: Booking)
    suspend fun showRideHistory()
    fun createSupportCall(): ActionResult
    fun goToHistoryDetails(booking: Booking)
    fun goToRideRating(booking: Booking)
    fun goToHistoryConfirmation(booking: Booking)
    suspend fun goToHistoryConfirmationCancellationReasons()
    suspend fun onBackFromHistoryConfirmation()
    fun goToStoreRatingPrompt()
    suspend fun goToStore()
    fun onRatingDismissed()

    /** An upcoming ride into the user's calendar app: the event mapped as mapToUiModel maps it. */
    fun addToCalendar(event: DomainEvent): ActionResult = mapToUiModel(event)

    /**
     * Returns exactly what createSupportCall returns, including any failure result it gives.
     */
    fun callSupport(): ActionResult = createSupportCall()
}
