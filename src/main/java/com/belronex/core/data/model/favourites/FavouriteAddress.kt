package com.belronex.core.data.model.favourites

/**
 * The place of a favourite as the API sends and takes it.
 */
data class FavouriteAddress(
    val name: String? = null,
    val description: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
