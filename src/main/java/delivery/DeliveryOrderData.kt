/*
 * Backs the delivery booking flow with one shared draft. DeliveryDraft answers the booking
 * screens' address, time and delivery-type questions from the draft's Booking and writes each
 * change back through draft.handle as a copy. DeliveryFareLoader and DeliveryOrderSender turn that
 * Booking into a DeliveryService.DeliveryOrderBody with toOrder, and the sender stores the
 * backend's answer in the draft through toBooking, so loadBooking, getBookingStatus and confirm
 * see the sent order. Each backend call goes through NetworkClient.call, and each class maps
 * success, HTTP error and any other outcome to its own result type.
 */
package delivery

import app.address.BookingAddresses
import app.address.FetchBookingAddressesUseCase
import app.booking.BookingStatusUseCase
import app.booking.BookingUseCase
import app.booking.DeliveryType
import app.booking.deliverytype.DeliveryTypeList
import app.booking.deliverytype.DeliveryTypeRepository
import app.booking.deliverytype.SelectDeliveryTypeUseCase
import app.booking.form.FormLoader
import app.booking.model.BookingStatus
import app.booking.state2.BookingState
import app.booking.submit.CurrentBookingDraft
import app.error.DomainError
import app.error.toDomainError
import app.fare.FareLoader
import app.net.ApiResult
import app.net.NetworkClient
import app.payment.SelectedPaymentMethodUseCase.Companion.SELECTED_PAYMENT_METHOD_ID
import app.profile.NameLoader
import app.result.ActionResult
import app.result.DataResult
import bookingdate.SaveBookingDateUseCase
import bookingstatus.BookingStatusSource
import com.belronex.core.domain.model.address.DomainAddress
import domain.Booking
import fare.model.DomainFare
import fare.model.FareType
import geo.GeoPoint
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import preferences.AppPreferences
import result.FlightNumberResult
import selection.SelectAddressUseCase
import session.SessionStore
import user.ProfileApi

/**
 * The delivery order on the booking screen's draft: its pickup and drop-off, its time for later
 * (a time that has passed is refused) and its delivery type, chosen among those the backend
 * offers where the pickup is.
 */
internal class DeliveryDraft(
    private val draft: CurrentBookingDraft,
    private val service: NetworkClient<DeliveryService>
) : FetchBookingAddressesUseCase, SessionStore, SaveBookingDateUseCase, DeliveryTypeRepository, SelectDeliveryTypeUseCase {

    /**
     * Requires the draft to hold a booking: any result but DataResult.Success makes this cast
     * throw ClassCastException.
     */
    private suspend fun booking(): Booking = (draft.getBooking() as DataResult.Success).data

    /** The search screens' choice for the pickup ([pickup]) or the drop-off. */
    fun addressSelector(pickup: Boolean) = SelectAddressUseCase { address ->
        draft.handle(if (pickup) booking().copy(pickupAddress = address) else booking().copy(destinationAddress = address))
    }

    /**
     * Either address may be null; it is passed on as it stands.
     */
    override suspend fun execute(): DataResult<BookingAddresses> =
        booking().let { DataResult.Success(BookingAddresses(it.pickupAddress, it.destinationAddress)) }

    /**
     * A booking with no prebooking time yields a failure rather than a value.
     */
    override suspend fun getBookingDate(): DataResult<ZonedDateTime> =
        booking().prebookingTime?.let { DataResult.Success(it) } ?: DataResult.Failure(DomainError("No time chosen"))

    /**
     * Only a non-null time earlier than now is refused: with now at 10:00, 9:59 is refused, while
     * 10:05 or null, which clears the time, is copied into the booking.
     */
    override suspend fun save(date: ZonedDateTime?): ActionResult =
        if (date != null && date.isBefore(ZonedDateTime.now())) {
            ActionResult.RedirectResultFailure(DomainError("The chosen time has passed"))
        } else {
            draft.handle(booking().copy(prebookingTime = date))
        }

    override suspend fun getDeliveryTypes(): DataResult<DeliveryTypeList> {
        val booking = booking()
        // Types are asked for at the pickup's coordinates, so a missing pickup or a pickup without
        // coordinates fails before any call.
        val pickup = booking.pickupAddress?.coordinates ?: return DataResult.Failure(DomainError("No pickup set"))
        // A null success body counts as no types, and the draft's type stays selected only if the
        // answer still contains it: with the draft holding type B and the answer [A, C], the list
        // has no selection.
        return when (val result = service.call { service.api.fetchDeliveryTypes(pickup.latitude, pickup.longitude) }) {
            is ApiResult.Success -> result.body.orEmpty().let { types ->
                DataResult.Success(DeliveryTypeList(types, booking.deliveryType?.takeIf { it in types }))
            }
            is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to fetch delivery types"))
        }
    }

    /**
     * Stores the choice without checking it against the list getDeliveryTypes returned.
     */
    override suspend fun execute(deliveryType: DeliveryType) {
        draft.handle(booking().copy(deliveryType = deliveryType))
    }
}

/** The fare of the drafted delivery (both addresses, its type), as the backend computes it. */
internal class DeliveryFareLoader(
    private val draft: CurrentBookingDraft,
    private val service: NetworkClient<DeliveryService>
) : FareLoader {
    override suspend fun execute(): DataResult<DomainFare> {
        val booking = (draft.getBooking() as DataResult.Success).data
        // The fare request carries no payment method, since toOrder gets null here.
        return when (val result = service.call { service.api.fetchFare(booking.toOrder(null)) }) {
            is ApiResult.Success -> result.body?.let {
                // A missing fare type defaults to FIXED; a name FareType does not define makes
                // valueOf throw IllegalArgumentException.
                DataResult.Success(DomainFare(it.price, it.roundedPrice, null, null, FareType.valueOf(it.type ?: FareType.FIXED.name)))
            } ?: DataResult.Failure(DomainError("network error - unexpected null response body"))
            is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to fetch the delivery fare"))
        }
    }
}

/**
 * The order itself: sent with the chosen payment method ([send]), then read back from the backend
 * while the card issuer checks its payment. The draft holds the order as the backend answered.
 */
internal class DeliveryOrderSender(
    private val draft: CurrentBookingDraft,
    private val service: NetworkClient<DeliveryService>,
    private val preferences: AppPreferences
) : FormLoader, BookingUseCase, BookingStatusSource, BookingStatusUseCase {

    /** Sends the drafted order; a card payment the issuer must check first needs its authorization. */
    override suspend fun execute(): BookingState {
        val booking = (draft.getBooking() as DataResult.Success).data
        // Anything but a stored success sends the order without a payment method id.
        val paymentMethodId = (preferences.getString(SELECTED_PAYMENT_METHOD_ID) as? DataResult.Success)?.data
        return when (val result = service.call { service.api.createDelivery(booking.toOrder(paymentMethodId)) }) {
            is ApiResult.Success -> result.body?.let { order ->
                val sent = order.toBooking(booking)
                // The draft takes the answer before the outcome is chosen, so loadBooking later
                // has the id even while authorization is still needed.
                draft.handle(sent)
                // Authorization needs both the mapped status and a client secret; with that status
                // but no secret, the order is reported as confirmed.
                if (sent.status == BookingStatus.REQUIRES_PAYMENT_CONFIRMATION && order.clientSecret != null) {
                    BookingState.AuthorizationRequired(order.clientSecret, order.paymentMethodId)
                } else {
                    BookingState.BookingConfirmed(sent)
                }
            } ?: BookingState.Error(DomainError("network error - unexpected null response body"))
            is ApiResult.HttpError -> BookingState.Error(result.errorBody.toDomainError())
            else -> BookingState.Error(DomainError("network error - unable to send the delivery"))
        }
    }

    override suspend fun loadBooking(): DataResult<Booking> {
        val booking = (draft.getBooking() as DataResult.Success).data
        // Only a booking with an id, which toBooking stores from a backend answer, can be read
        // back.
        val id = booking.id ?: return DataResult.Failure(DomainError("No delivery sent"))
        return when (val result = service.call { service.api.fetchDelivery(id) }) {
            is ApiResult.Success -> result.body?.let { order ->
                order.toBooking(booking).also { draft.handle(it) }.let { DataResult.Success(it) }
            } ?: DataResult.Failure(DomainError("network error - unexpected null response body"))
            is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to fetch the delivery"))
        }
    }

    /**
     * A failure without an error gets a generic one, so the failure result carries an error in
     * every case.
     */
    override suspend fun getBookingStatus(): FlightNumberResult = when (val result = loadBooking()) {
        is DataResult.Success -> FlightNumberResult.Success(result.data)
        is DataResult.Failure -> FlightNumberResult.Failure(result.error ?: DomainError("No delivery"))
    }

    /** Reads the order's status from the backend again. */
    override suspend fun confirm() {
        // The result is dropped; on success loadBooking has already put the refreshed order in the
        // draft.
        loadBooking()
    }
}

/** The signed-in user's name from the profile, the name a delivery is for unless changed. */
internal class ProfileNameLoader(private val profile: NetworkClient<ProfileApi>) : NameLoader {
    /**
     * Missing name parts are skipped and the rest joined by a space: only a first name Sam gives
     * "Sam", while no parts give an empty string, which becomes a failure.
     */
    override suspend fun execute(): DataResult<String> =
        when (val result = profile.call { profile.api.fetchProfile() }) {
            is ApiResult.Success -> result.body?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ").trim() }
                ?.takeIf { it.isNotEmpty() }?.let { DataResult.Success(it) } ?: DataResult.Failure(DomainError("No name"))
            is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to fetch the profile"))
        }
}

/**
 * The time goes out as ISO-8601 with offset, or null when none is chosen; an address without
 * coordinates goes out as a null place.
 */
private fun Booking.toOrder(paymentMethodId: String?) = DeliveryService.DeliveryOrderBody(
    pickupAddress?.toPlace(), destinationAddress?.toPlace(), deliveryType?.id,
    prebookingTime?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), paymentMethodId
)

/**
 * Requires coordinates; the description may be null.
 */
private fun DomainAddress.toPlace() = coordinates?.let { DeliveryService.Place(description, it.latitude, it.longitude) }

/**
 * Only description and coordinates come back, and the other DomainAddress fields keep their
 * defaults.
 */
private fun DeliveryService.Place.toAddress() = DomainAddress(description = description, coordinates = GeoPoint(latitude, longitude))

/** The order as the backend holds it: PENDING waits for a driver, SCHEDULED is for later. */
private fun DeliveryService.DeliveryResponse.toBooking(draft: Booking) = draft.copy(
    id = id,
    status = when (status) {
        "REQUIRES_PAYMENT_CONFIRMATION" -> BookingStatus.REQUIRES_PAYMENT_CONFIRMATION
        "PENDING" -> BookingStatus.ASSIGNING_DRIVER
        "SCHEDULED" -> BookingStatus.UPCOMING_BOOKING
        "CANCELLED" -> BookingStatus.CANCELLED
        else -> null
    },
    pickupAddress = pickup?.toAddress() ?: draft.pickupAddress,
    destinationAddress = destination?.toAddress() ?: draft.destinationAddress,
    prebookingTime = pickupTime?.let { ZonedDateTime.parse(it) },
    deliveryType = deliveryType ?: draft.deliveryType
)
