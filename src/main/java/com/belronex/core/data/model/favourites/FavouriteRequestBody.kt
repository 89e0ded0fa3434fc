package com.belronex.core.data.model.favourites

/**
 * Body of POST /v1/favorites and PUT /v1/favorites/{id}; type is HOME, WORK or CUSTOM.
 */
data class FavouriteRequestBody(
    val type: String,
    val name: String? = null,
    val address: FavouriteAddress
)
