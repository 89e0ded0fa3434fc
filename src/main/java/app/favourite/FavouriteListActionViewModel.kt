/*
 * Holds the data for a tappable action row in the favourites list, with an optional click
 * callback.
 */
package app.favourite

data class FavouriteListActionViewModel(
    override val id: String? = null,
    val text: String? = null,
    val onClick: (() -> Unit)? = null
) : FavouriteListCell
