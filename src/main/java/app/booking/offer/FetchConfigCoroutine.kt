package app.booking.offer

import ub.OfferViewModelImpl

/**
 * Loads the offer configuration, one part after another.
 */
internal suspend fun OfferViewModelImpl.fetchConfig() {
    // These steps run in sequence, and each suspending call returns before the next one starts.
    loadBookLaterEnabled()
    updatePromoCodeConfig()
    updateDriverNotesConfig()
    // Where the offer asks for a flight number, the prompt follows.
    requestFlightNumberDialog()
}
