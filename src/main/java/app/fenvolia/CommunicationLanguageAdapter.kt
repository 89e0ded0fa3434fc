/*
 * Feeds a RecyclerView from a list that is re-read through itemsProvider on every count and bind
 * call, so rows always follow the provider's current list. Each row is inflated with data binding
 * and receives its item view model. It also gets a click listener built from that item and its
 * holder.
 */
package app.fenvolia

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ui.addresssuggestion.ItemClickListener
import com.m7ride.passengerapp.R

class CommunicationLanguageAdapter(
    private val itemsProvider: () -> List<CommunicationLanguageItemViewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemsProvider().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommunicationLanguageViewHolder) {
            val item = itemsProvider()[position]
            holder.binding.viewModel = item
            holder.binding.languageItemView.setOnClickListener(ItemClickListener(item, holder))
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is taken from the root view's context, not from the parent's own context.
        val inflater = parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            CommunicationLanguageViewHolder.VIEW_TYPE_ITEM ->
                CommunicationLanguageViewHolder(
                    DataBindingUtil.inflate(
                        inflater, R.layout.list_item_communication_language_cell_layout, parent, false
                    )
                )
            else -> throw Exception("Unhandled view type : $viewType")
        }
    }

    /**
     * Every position reports the single item type, so RecyclerView never asks onCreateViewHolder
     * for the throwing branch.
     */
    override fun getItemViewType(position: Int) = CommunicationLanguageViewHolder.VIEW_TYPE_ITEM
}
