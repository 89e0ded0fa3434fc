package app.booking.offers

import app.booking.DomainBooking
import app.booking.model.BookingStatus
import app.booking.model.toBookingStatus
import app.booking.state2.BookingResult
import app.booking.submit.CurrentBookingDraft
import app.booking.validation.BookingValidator
import app.error.DomainError
import app.error.toDomainError
import app.fare.OfferFareLoader
import app.net.ApiResult
import app.net.NetworkClient
import app.result.DataResult
import com.belronex.core.domain.model.booking.DomainBookingCreateRequest
import domain.Booking
import lh.CreateBookingUseCase
import mapping.mapToBookingPayment

/**
 * Books the ride being put together with its offer, payment method and the offer's fare now: the
 * fleet's rule ([validator]) must allow its payment, then the backend creates it. A booking made
 * is kept on the draft with its id and status.
 */
class BookNowUseCase(
    private val draft: CurrentBookingDraft,
    private val api: NetworkClient<OfferApi>,
    private val fares: OfferFareLoader,
    private val validator: BookingValidator,
    private val toRequest: (Booking) -> DomainBookingCreateRequest
) : CreateBookingUseCase {

    override suspend fun invoke(): BookingResult {
        val booking = (draft.getBooking() as? DataResult.Success)?.data
        val offer = booking?.offer ?: return BookingResult.CommandError(DomainError("No offer chosen"))
        val payment = booking.payment.mapToBookingPayment()
        if (!validator.isValid(DomainBooking(fleetValue = payment?.type))) {
            return BookingResult.ValidationError(DomainError("${booking.fleet?.name} does not take this payment method"))
        }
        val fare = when (val result = fares.fetchFare(offer)) {
            is DataResult.Success -> result.data
            is DataResult.Failure -> return BookingResult.CommandError(result.error)
        }
        val booked = booking.copy(fare = fare)
        return when (val result = api.call { api.service.createBooking(toRequest(booked).body) }) {
            is ApiResult.Success -> {
                val created = result.body
                val secret = created?.authorization?.clientSecret
                val paymentMethodId = created?.authorization?.paymentMethodId
                // A held booking is kept too: its authorization follows it by its id.
                draft.handle(booked.copy(id = created?.id, status = created?.status.toBookingStatus() ?: BookingStatus.ASSIGNING_DRIVER))
                if (created?.status == "REQUIRES_PAYMENT_CONFIRMATION" && secret != null && paymentMethodId != null) {
                    BookingResult.Confirmed(paymentMethodId, secret)
                } else {
                    BookingResult.Booked(created?.id.orEmpty())
                }
            }
            // A business account's booking without its required custom fields, or without a department: the user gives them first.
            is ApiResult.HttpError -> when (result.errorBody.code) {
                CUSTOM_FIELDS_REQUIRED -> BookingResult.AuthenticationRequired
                DEPARTMENT_REQUIRED -> BookingResult.VerificationRequired
                else -> BookingResult.CommandError(result.errorBody.toDomainError())
            }
            else -> BookingResult.CommandError(DomainError("network error - unable to book"))
        }
    }

    private companion object {
        const val CUSTOM_FIELDS_REQUIRED = "BOOKING-CUSTOM-FIELDS-REQUIRED"
        const val DEPARTMENT_REQUIRED = "BOOKING-DEPARTMENT-REQUIRED"
    }
}
