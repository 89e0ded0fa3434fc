/*
 * A mutable holder for an offer's optional domain fare and ETA string, both null by default.
 */
package app.booking.offer

import fare.model.DomainFare

internal data class DomainOfferProps(
    var domainFare: DomainFare? = null,
    var eta: String? = null
)
