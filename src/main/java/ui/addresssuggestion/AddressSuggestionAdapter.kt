/*
 * Shows a mixed list of address suggestions and section headers in a RecyclerView, calling
 * itemsProvider on every access instead of keeping a copy. getItemViewType maps each item's class
 * to a view type, and onCreateViewHolder inflates the matching data-binding layout.
 * onBindViewHolder then casts the holder and the item back to that type before binding. Because
 * the list is re-read on each call, it must not change between these calls without the adapter
 * being notified, or positions and casts can disagree.
 */
package ui.addresssuggestion

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.stripe.android.R

import app.binding.AddressSuggestionBindingBase
import app.binding.SpaceLabelBindingBase

import app.presentation.common.resolveThemeAttr

class AddressSuggestionAdapter(
    val itemsProvider: () -> List<AddressSuggestionItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemsProvider().size
    }

    // 0: suggestion row, 1: section header
    override fun getItemViewType(position: Int): Int {
        // Any other AddressSuggestionItem class throws here, so a new item class needs a case in
        // all three methods.
        return when {
            itemsProvider()[position] is AddressSuggestionViewModel -> {
                0
            }
            itemsProvider()[position] is AddressSuggestionSectionHeaderViewModel -> {
                1
            }
            else -> throw Exception("Unhandled view type for position : $position")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val holder = (viewHolder as AddressSuggestionViewHolder)
                val model = itemsProvider()[position] as AddressSuggestionViewModel
                // The position is captured at bind time, so an item that moves without a rebind
                // keeps its old index.
                holder.binding.root.setOnClickListener(ItemClickListener(model, position))
                // The icon is tinted with the theme's colorOnSurface, resolved from the row's own
                // context.
                val color = holder.binding.root.context.resolveThemeAttr(R.attr.colorOnSurface)
                holder.binding.icon.imageTintList = ColorStateList.valueOf(color)
                holder.binding.model = model
                // This applies the model right away instead of on the next frame, so the row is
                // sized correctly in the current layout pass.
                holder.binding.executePendingBindings()
            }
            1 -> {
                val holder = (viewHolder as SectionHeaderViewHolder)
                val model = itemsProvider()[position] as AddressSuggestionSectionHeaderViewModel
                holder.binding.model = model
                holder.binding.executePendingBindings()
            }
            else -> throw Exception("No binding found for cell type at position: $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater =
            parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val holder = when (viewType) {
            0 -> {
                val binding: AddressSuggestionBindingBase =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        com.m7ride.passengerapp.R.layout.list_item_address_suggestion,
                        parent,
                        false
                    )
                AddressSuggestionViewHolder(binding)
            }
            1 -> {
                val binding: SpaceLabelBindingBase =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        com.m7ride.passengerapp.R.layout.list_item_address_suggestion_section_header,
                        parent,
                        false
                    )
                SectionHeaderViewHolder(binding)
            }
            else -> {
                throw Exception("Unhandled view type : $viewType")
            }
        }
        return holder
    }
}
