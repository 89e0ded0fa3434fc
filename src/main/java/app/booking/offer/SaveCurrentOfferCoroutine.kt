/*
 * Passes the selected offer to resetUseCase and updates state according to which ActionResult
 * comes back.
 */
package app.booking.offer

import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.result.ActionResult
import ub.OfferViewModelImpl

/**
 * Saves the currently selected offer.
 */
internal suspend fun OfferViewModelImpl.saveCurrentOffer() {
    when (val result = resetUseCase.execute(selectedOffer)) {
        is ActionResult.RedirectResultSuccess -> {
            // Only a RedirectResultSuccess records the id, and a null selectedOffer stores a null
            // id.
            selectedOfferId = selectedOffer?.id
        }

        is ActionResult.RedirectResultFailure -> {
            // A redirect failure posts the generic error, while any other result leaves state
            // unchanged.
            genericErrorEvent.postValue(Resource(GenericDialogErrorEvent()))
        }

        else -> Unit
    }
}
