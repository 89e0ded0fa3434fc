package domainmodel

import qe.FleetType
import java.io.Serializable
import offers.model.Offer

/**
 * A fleet that can serve the booking, with the vehicle offers it makes and the payment types
 * (CARD, CASH) it takes.
 */
data class DomainFleet(
    @JvmField val id: String,
    val name: String? = null,
    val offers: List<Offer> = emptyList(),
    val type: FleetType? = null,
    val paymentTypes: List<String>? = null
) : Serializable
