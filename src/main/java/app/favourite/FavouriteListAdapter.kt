/*
 * Feeds a RecyclerView with favourite cells from a provider function, drawing item view models as
 * item rows and action view models as action rows. The provider is called again on every count,
 * type and bind query, so the adapter reads whatever list it returns at that moment.
 * getItemViewType maps a cell to code 0 or 1, onCreateViewHolder inflates the layout for that
 * code, and onBindViewHolder casts holder and cell back by the same code, so all three must agree.
 */
package app.favourite

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.binding.ListItemFavouriteActionBinding
import app.binding.ListItemFavouriteItemBinding
import app.di2.ViewClickListener
import ui.addresssuggestion.ItemClickListener
import app.presentation.common.resolveThemeAttr

import com.stripe.android.R

internal class FavouriteListAdapter(
    private val itemsProvider: () -> List<FavouriteListCell>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = itemsProvider().size

    /**
     * For example, a list of [item, action] gives codes 0 and 1; any other cell type throws here,
     * which also stops binding.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            itemsProvider()[position] is FavouriteListItemViewModel ->
                FavouriteItemViewHolder.VIEW_TYPE

            itemsProvider()[position] is FavouriteListActionViewModel ->
                1

            else -> throw Exception("Unhandled view type for position : $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val viewType = getItemViewType(position)) {
            // The let block only scopes the work; both casts hold because getItemViewType chose
            // this branch from the same position.
            FavouriteItemViewHolder.VIEW_TYPE -> FavouriteItemViewHolder.VIEW_TYPE.let {
                val favoriteListItemViewHolder = holder as FavouriteItemViewHolder
                val item = itemsProvider()[position] as FavouriteListItemViewModel
                favoriteListItemViewHolder.binding.root.setOnClickListener(ItemClickListener(item, position))
                // The favourite button tint is resolved from the row context's colorOnSurface
                // theme attribute on every bind.
                val colorSurface =
                    favoriteListItemViewHolder.binding.root.context.resolveThemeAttr(
                        attrId = R.attr.colorOnSurface
                    )
                favoriteListItemViewHolder.binding.favouriteButton.imageTintList =
                    ColorStateList.valueOf(
                        colorSurface
                    )
                favoriteListItemViewHolder.binding.viewModel = item
                // Applies the new view model now rather than on the next frame, so the row is
                // measured with its new content.
                favoriteListItemViewHolder.binding.executePendingBindings()
            }

            // Action rows use the literal code 1, which must match the branches in getItemViewType
            // and onCreateViewHolder.
            1 -> {
                val favouriteActionViewHolder = holder as FavouriteActionViewHolder
                val viewModel = itemsProvider()[position] as FavouriteListActionViewModel
                favouriteActionViewHolder.binding.root.setOnClickListener(ViewClickListener(viewModel))
                favouriteActionViewHolder.binding.viewModel = viewModel
                favouriteActionViewHolder.binding.executePendingBindings()
            }

            else -> throw Exception("No binding found for cell type at position: $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflator = parent.rootView.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        return when (viewType) {
            FavouriteItemViewHolder.VIEW_TYPE -> {
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                val binding = DataBindingUtil.inflate<ListItemFavouriteItemBinding>(
                    layoutInflator,
                    com.m7ride.passengerapp.R.layout.list_item_favourite_item,
                    parent,
                    (false)
                )
                FavouriteItemViewHolder(binding)
            }

            1 -> {
                val binding = DataBindingUtil.inflate<ListItemFavouriteActionBinding>(
                    layoutInflator,
                    com.m7ride.passengerapp.R.layout.list_item_favourite_action,
                    parent,
                    (false)
                )
                FavouriteActionViewHolder(binding)
            }

            else -> throw Exception("Unhandled view type : $viewType")
        }
    }
}
