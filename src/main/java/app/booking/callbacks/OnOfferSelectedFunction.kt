/*
 * Wraps a BookingViewModel as a callable taking a domain offer. invoke records the offer's id as
 * the selected one, clears any previously chosen offer, and finally refreshes the fleet options.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.booking.offer.BookingViewModel
import app.booking.offer.OnOfferLoadFailed
import offers.model.Offer as DomainOffer
import app.booking.offer.offerId
import app.booking.offer.pendingOfferId
import app.booking.offer.selectedFleet
import app.booking.offer.selectedOfferId
import app.booking.offer.startEtaUpdates
import app.booking.offer.updateFleetOptions
import kotlin.jvm.internal.FunctionReferenceImpl

class OnOfferSelectedFunction(receiver: BookingViewModel) : FunctionReferenceImpl(1, receiver, BookingViewModel::class.java, "onOfferSelected", "onOfferSelected(Lcom/belronex/core/domain/model/booking/DomainOffer;)V", 0), (DomainOffer) -> Unit {
    override fun invoke(p1: DomainOffer) {
        with(receiver as BookingViewModel) {
            selectedOfferId = p1.offerId
            // This is cleared before the lookup, so a null id or a missing match leaves no offer
            // from an earlier selection.
            selectedOffer = null
            // Runs only when the id is non-null. The id then becomes the pending id, the matching
            // offer of the selected fleet is looked up (null if there is no fleet or no match),
            // and ETA updates start with OnOfferLoadFailed attached to run when that job
            // completes.
            selectedOfferId?.let {
                pendingOfferId = it
                selectedOffer = selectedFleet?.offers?.firstOrNull { fleetOffer -> fleetOffer.offerId == it }
                startEtaUpdates().invokeOnCompletion(OnOfferLoadFailed(this))
            }
            // This runs whether or not the id was null.
            updateFleetOptions()
        }
    }
}
