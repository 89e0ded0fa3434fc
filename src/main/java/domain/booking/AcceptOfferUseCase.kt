package domain.booking

import lk.SaveSelectedOfferUseCase

/**
 * Sets the given offer on the booking being placed (SaveSelectedOfferUseCase, as the offer list
 * and the offer screen's builder name it).
 */
interface AcceptOfferUseCase : SaveSelectedOfferUseCase
