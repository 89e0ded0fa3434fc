/*
 * Feeds a RecyclerView one radio-option row for each item returned by itemsProvider. The provider
 * is called again on every count and bind, so the rows always follow whatever list it returns at
 * that moment. Each row is inflated through data binding, given its item and a click listener
 * built from that item and its holder, then flushed with executePendingBindings.
 */
package app.booking.deliverytype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRadioOptionBinding
import com.m7ride.passengerapp.booking.R

class DeliveryTypeAdapter(
    private val itemsProvider: () -> List<DeliveryTypeListItemViewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return itemsProvider().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DeliveryTypeViewHolder) {
            val itemData = itemsProvider()[position]
            holder.binding.setItem(itemData)
            holder.binding.container.setOnClickListener(DeliveryTypeClickListener(itemData, holder))
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            0 -> {
                val layout = R.layout.delivery_type_item_cell_layout
                val binding: ItemRadioOptionBinding = DataBindingUtil.inflate(layoutInflater, layout, parent, false)
                DeliveryTypeViewHolder(binding)
            }

            else -> throw Exception("Unhandled view type : $viewType")
        }
    }

    /**
     * Every position reports view type 0, so the exception branch in onCreateViewHolder is reached
     * only if this value changes.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
