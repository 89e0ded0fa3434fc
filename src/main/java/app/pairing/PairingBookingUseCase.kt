/*
 * Merges the current draft and the selected payment method into a pairing booking request, sends
 * it through NetworkClient and maps the outcome to a BookingState. On success the created id and
 * status are written back into the draft before the state is chosen. A returned client secret
 * means the payment still needs authorizing. Only an HTTP error with a readable body becomes
 * PairingError.
 */
package app.pairing

import app.booking.model.toBookingStatus
import app.booking.state2.BookingState
import app.booking.submit.CurrentBookingDraft
import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.payment.methods.PaymentMethodsUseCase
import app.result.DataResult
import booking.mappers.PairingBookingCreateRequestMapper

/**
 * Books the paired ride: the booking being put together (the pairing, its destination and fare)
 * with the payment method chosen for it. The booked ride stays the booking being followed.
 */
class PairingBookingUseCase(
    private val draft: CurrentBookingDraft,
    private val paymentMethod: PaymentMethodsUseCase,
    private val client: NetworkClient<PairingBookingApi>
) : PairUseCase {

    override suspend fun execute(): BookingState {
        // A failed payment-method lookup leaves payment null instead of stopping the booking.
        val booking = (draft.getBooking() as DataResult.Success).data
            .copy(payment = (paymentMethod.execute() as? DataResult.Success)?.data)
        val request = PairingBookingCreateRequestMapper(booking)
        return when (val result = client.call { client.service.createPairingBooking(request.body) }) {
            is ApiResult.Success -> result.body?.let { created ->
                val booked = booking.copy(id = created.id, status = created.status.toBookingStatus())
                // The draft is updated before the state is chosen, so both the authorization path
                // and the confirmed path leave the booked ride in the draft.
                draft.handle(booked)
                val authorization = created.authorization
                // Example: an authorization with clientSecret "s" and no paymentMethodId still
                // gives AuthorizationRequired; a null authorization gives BookingConfirmed.
                if (authorization?.clientSecret != null) {
                    BookingState.AuthorizationRequired(authorization.clientSecret, authorization.paymentMethodId)
                } else {
                    BookingState.BookingConfirmed(booked)
                }
            } ?: BookingState.Error(DomainError("network error - unexpected null response body"))
            is ApiResult.HttpError -> BookingState.PairingError(result.errorBody.toDomainError())
            else -> BookingState.Error(DomainError("network error - unable to book the paired ride"))
        }
    }
}
