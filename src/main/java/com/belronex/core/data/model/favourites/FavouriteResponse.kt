package com.belronex.core.data.model.favourites

/**
 * One favourite as the API lists it.
 */
data class FavouriteResponse(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val address: FavouriteAddress? = null
)
