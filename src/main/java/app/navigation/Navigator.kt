package app.navigation

import fare.model.DomainFare

/**
 * Turns a fare into the texts a booking form shows.
 */
interface Navigator {
    /** The fare's price and its rounded price as display texts, each null when unknown. */
    fun format(fare: DomainFare): FormattedFare
}
