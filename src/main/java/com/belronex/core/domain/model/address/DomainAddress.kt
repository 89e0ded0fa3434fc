package com.belronex.core.domain.model.address

import geo.GeoPoint
import java.io.Serializable

/**
 * An address as the app's domain holds it: a name and a one-line description to show, its parts,
 * and where it is.
 */
data class DomainAddress(
    val name: String? = null,
    var description: String? = null,
    val country: String? = null,
    val city: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val placeId: String? = null,
    val postalCode: String? = null,
    val coordinates: GeoPoint? = null
) : Serializable
