/*
 * Shows a list of selectable rows in a bottom sheet. The list is supplied lazily: items() is
 * called again on every count, type and bind call, so the current list is always used.
 * getItemViewType maps each BottomSheetItemSelectableViewModel to type 0. onCreateViewHolder
 * inflates the radio-item layout for that type, and onBindViewHolder binds the model and attaches
 * a click listener. Any other item or view type throws.
 */
package app.ui.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.m7ride.passengerapp.R
import app.binding.RadioItemBinding

class BottomSheetAdapter(val items: () -> List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<RadioItemBinding>(inflater, R.layout.list_item_selectable_bottom_sheet, parent, false)
                BottomSheetItemViewHolder(binding)
            }
            else -> throw Exception("Unhandled view type : $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BottomSheetItemViewHolder -> {
                val data = items()[position] as BottomSheetItemSelectableViewModel
                holder.binding.viewModel = data
                holder.binding.rootLayout.setOnClickListener(BottomSheetItemClickListener(data, holder))
                // Applies the new viewModel right away, so a recycled row does not show the
                // previous item's data for a frame.
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items()[position]) {
            is BottomSheetItemSelectableViewModel -> 0
            else -> throw Exception("Unhandled view type for position : $position")
        }
    }
}
