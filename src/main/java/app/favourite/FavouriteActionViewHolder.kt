/*
 * Wraps an inflated favourite-action row binding so the list adapter can reach the row's views and
 * view model.
 */
package app.favourite

import androidx.recyclerview.widget.RecyclerView

import app.binding.ListItemFavouriteActionBinding

internal class FavouriteActionViewHolder(val binding: ListItemFavouriteActionBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        internal const val ACTION_VIEW_TYPE = 0
    }
}
