package app.favourites2

/**
 * Posted when the user asks to add a favourite from the address list.
 */
object AddFavouriteEvent
