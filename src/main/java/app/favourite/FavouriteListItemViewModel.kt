/*
 * Holds what one favourite entry row shows plus an optional callback taking an Int; every field is
 * nullable and defaults to null.
 */
package app.favourite

import android.graphics.drawable.Drawable

data class FavouriteListItemViewModel(
    override val id: String? = null,
    val label: String? = null,
    val text: String? = null,
    val icon: Drawable? = null,
    val isAdded: Boolean? = null,
    val onItemSelected: Function1<Int, Unit>? = null,
) : FavouriteListCell
