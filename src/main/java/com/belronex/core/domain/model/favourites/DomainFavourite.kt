package com.belronex.core.domain.model.favourites

import com.belronex.core.domain.model.address.DomainAddress
import java.io.Serializable

/**
 * A saved place of the user; id is null until the server has stored it.
 */
data class DomainFavourite(
    val id: String?,
    val type: DomainFavouriteType,
    val name: String?,
    val address: DomainAddress
) : Serializable
