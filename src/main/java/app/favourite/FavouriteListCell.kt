/*
 * Common type for favourites list cells, each with an optional id; being sealed, its
 * implementations must sit in this module and package.
 */
package app.favourite

sealed interface FavouriteListCell{
    val id : String?
}
