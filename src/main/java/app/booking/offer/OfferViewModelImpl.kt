package app.booking.offer

/** The offer screen's view model, as the offer jobs of this package that do not import it name it. */
typealias OfferViewModelImpl = ub.OfferViewModelImpl
