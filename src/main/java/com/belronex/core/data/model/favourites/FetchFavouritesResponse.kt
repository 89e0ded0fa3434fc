package com.belronex.core.data.model.favourites

/**
 * A page of the user's favourites (GET /v1/favorites/me): home and work, and the page's customs.
 */
data class FetchFavouritesResponse(
    val home: FavouriteResponse? = null,
    val work: FavouriteResponse? = null,
    val customs: List<FavouriteResponse>? = null
)
