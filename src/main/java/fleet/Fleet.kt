package fleet

import domainmodel.DomainFleet

/**
 * The fleets available for the booking being placed, in the order the backend ranks them.
 */
data class Fleet(val fleets: List<DomainFleet>) {
    val domainFleets: List<DomainFleet> get() = fleets
}
