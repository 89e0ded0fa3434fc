package app.booking.state2

import app.error.DomainError

/**
 * The outcome of placing a booking. The error results carry the backend's error, whose code
 * selects the dialog shown.
 */
sealed class BookingResult {
    /** Created, and its payment waits for the user's confirmation (payment method id, client secret). */
    data class Confirmed(val reference: String, val id: String) : BookingResult()
    /** Placed: the ride is on its way to a driver (or pre-booked). */
    data class Booked(val id: String) : BookingResult()
    object Restart : BookingResult()
    object PaymentDeclined : BookingResult()
    object CardDeclined : BookingResult()
    object AuthenticationRequired : BookingResult()
    object VerificationRequired : BookingResult()
    object Unavailable : BookingResult()
    data class CommandError(val error: DomainError?) : BookingResult()
    data class PromoError(val error: DomainError?) : BookingResult()
    data class CoverageError(val error: DomainError?) : BookingResult()
    data class RuleError(val error: DomainError?) : BookingResult()
    data class ValidationError(val error: DomainError?) : BookingResult()
    object Cancelled : BookingResult()
}
