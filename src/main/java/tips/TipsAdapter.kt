/*
 * Shows tip buttons in a RecyclerView, one row per item the provider returns, each bound to a
 * progress-button layout. The adapter keeps no copy of the list: the count and every row are read
 * from itemsProvider at each call, so they follow whatever the provider returns at that moment.
 */
package tips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressButtonBinding
import app.presentation.common.ButtonState
import com.m7ride.passengerapp.R

internal class TipsAdapter(private val itemsProvider: () -> List<TipButtonState>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemsProvider.invoke().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds a ButtonViewHolder.
        holder as ButtonViewHolder
        val currentItem = itemsProvider.invoke()[position]
        // The click passes the position the row had when it was bound.
        holder.binding.progressButton.setOnClickListener { currentItem.onClick(position) }
        holder.binding.progressButton.text = currentItem.label
        // Selection is shown as the activated state. This is separate from enabled, which sets
        // both the view and the binding's ButtonState.
        holder.binding.progressButton.isActivated = currentItem.selected
        holder.binding.progressButton.isEnabled = currentItem.enabled
        holder.binding.setViewModel(if (currentItem.enabled) ButtonState.ENABLED else ButtonState.DISABLED)
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater =
            parent.context.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            0 -> ButtonViewHolder(
                DataBindingUtil.inflate<ProgressButtonBinding>(
                    inflater,
                    R.layout.list_item_tips,
                    parent,
                    false
                )
            )

            else -> throw Exception("Unhandled view type : $viewType")
        }
    }

    /**
     * There is only one view type, so this adapter's own rows never reach the exception in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = 0

    /** A row holding one tip button. */
    class ButtonViewHolder(val binding: ProgressButtonBinding) : RecyclerView.ViewHolder(binding.root)
}
