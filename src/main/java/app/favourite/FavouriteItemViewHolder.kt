/*
 * Holds the binding of a favourite item row; its VIEW_TYPE value is the adapter's code for item
 * rows.
 */
package app.favourite

import androidx.recyclerview.widget.RecyclerView

import app.binding.ListItemFavouriteItemBinding

internal class FavouriteItemViewHolder(val binding: ListItemFavouriteItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        internal const val VIEW_TYPE = 0
    }
}
