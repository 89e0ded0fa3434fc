package pairinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SuggestionItemBinding
import com.m7ride.passengerapp.booking.R

/**
 * Rows of the pairing search results. The list is read through itemsProvider on every call and no
 * copy is kept, so the owner must notify the adapter after the list changes.
 */
class PairingInfoAdapter(
    private val itemsProvider: () -> List<PairingItem>
) : RecyclerView.Adapter<PairingInfoAdapter.ViewHolder>() {

    class ViewHolder(val binding: SuggestionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = itemsProvider().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater =
            parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: SuggestionItemBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.list_item_pairing_info_suggestions, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemsProvider()[position]
        holder.binding.setViewModel(item)
        // Once a row has been picked every row is disabled, so further taps do nothing.
        holder.binding.root.setOnClickListener {
            if (item.enabled) item.onSelected(holder.bindingAdapterPosition)
        }
        holder.binding.executePendingBindings()
    }
}
