package app.booking.offers

import app.booking.submit.CurrentBookingDraft
import app.error.DomainError
import app.repository.CachedResourceStore
import app.result.ActionResult
import app.result.DataResult
import domain.booking.AcceptOfferUseCase
import domain.offers.FetchOffersUseCase
import offers.model.Offer
import repository.DriverRepository

/**
 * The offer chosen for the booking being put together, kept on it with its fleet; until one is
 * chosen, the first offer of the first fleet. Choosing an offer keeps the payment types its fleet
 * takes in [fleetPaymentTypes], which its booking rule allows.
 */
class SelectedOfferStore(
    private val draft: CurrentBookingDraft,
    private val fleets: DriverRepository,
    private val fleetPaymentTypes: CachedResourceStore<List<String>>
) : FetchOffersUseCase, AcceptOfferUseCase {

    override suspend fun invoke(): DataResult<Offer> {
        val chosen = (draft.getBooking() as? DataResult.Success)?.data?.offer
        val first = (fleets.getFleet() as? DataResult.Success)?.data?.fleets?.firstOrNull()?.offers?.firstOrNull()
        return (chosen ?: first)?.let { DataResult.Success(it) } ?: DataResult.Failure(DomainError("No offer for this booking"))
    }

    override suspend fun invoke(offer: Offer?): ActionResult {
        val fleet = offer?.let { (fleets.getFleet() as? DataResult.Success)?.data?.fleets?.firstOrNull { fleet -> it in fleet.offers } }
        // Read just before it is kept, so what other steps keep on the booking meanwhile (a flight number) stays.
        val booking = (draft.getBooking() as? DataResult.Success)?.data
            ?: return ActionResult.RedirectResultFailure(DomainError("No booking to keep the offer on"))
        draft.handle(booking.copy(offer = offer, fleet = fleet))
        fleet?.paymentTypes?.let { fleetPaymentTypes.save(it) } ?: fleetPaymentTypes.delete()
        return ActionResult.RedirectResultSuccess
    }
}
