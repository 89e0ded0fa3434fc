/*
 * Binds history rows into data-bound list_item_history_list views and forwards taps to each row's
 * own handler.
 */
package app.history.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemHistoryListBinding
import com.m7ride.passengerapp.R

/**
 * Reads the rows from [items] on every call; the page notifies it when the list changes.
 */
class HistoryListAdapter(private val items: () -> List<HistoryListItem>) :
    RecyclerView.Adapter<HistoryListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemHistoryListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_history_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items()[position]
        holder.binding.item = item
        // Reads bindingAdapterPosition at tap time, not the bound position, so a row moved since
        // binding reports where it is now; a null handler makes the tap do nothing.
        holder.binding.root.setOnClickListener { item.itemClickHandler?.invoke(holder.bindingAdapterPosition) }
        // Applies the new item at once so a recycled view does not show the old row.
        holder.binding.executePendingBindings()
    }
}
