/*
 * Models booking stages and outcomes as one sealed hierarchy, so an exhaustive when over
 * BookingState needs no else branch.
 */
package app.booking.state2

import app.error.DomainError
import domain.Booking

sealed class BookingState {
    object Idle : BookingState()
    object Processing : BookingState()

    data class BookingConfirmed(val domainBooking: Booking) : BookingState()
    /**
     * Carries a client secret for the extra authorization step; the payment method id may be
     * absent.
     */
    data class AuthorizationRequired(
        val authorizationClientSecret: String,
        val paymentMethodId: String?,
    ) : BookingState()

    object Cancelled : BookingState()
    object Completed : BookingState()
    object TimedOut : BookingState()

    /**
     * Only this general error requires a DomainError; every specific error state below accepts
     * null.
     */
    data class Error(val error: DomainError) : BookingState()

    data class BookingCouponValidationError(val error: DomainError?) : BookingState()

    data class BookingDispatchError(val error: DomainError?) : BookingState()
    data class NoDriverAvailableError(val error: DomainError?) : BookingState()

    data class DuplicateBookingError(val error: DomainError?) : BookingState()
    data class TravelRulesError(val error: DomainError?) : BookingState()

    data class CustomFieldsError(val error: DomainError?) : BookingState()
    data class PairingError(val error: DomainError?) : BookingState()
}
