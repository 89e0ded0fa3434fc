/*
 * Contract for judging whether a fare's pricing is acceptable.
 */
package app.fare

import fare.model.DomainFare

interface FareValidator {
    fun isValid(fare: DomainFare): Boolean
}
