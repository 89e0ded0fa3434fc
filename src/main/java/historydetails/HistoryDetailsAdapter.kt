/*
 * Shows the receipt's lines as rows. The list is never stored: each count and bind reads it again
 * through details and drops null entries, so rows follow the current list.
 */
package historydetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextPairBinding
import app.history.details.ContactDetails
import app.history.details.HistoryDetailsReceiptRideDetailsViewModel
import com.m7ride.passengerapp.R

/**
 * The receipt's lines (what, a note under it, how much), read from [details] on every call; the
 * entries left empty are not shown.
 */
class HistoryDetailsAdapter(private val details: () -> List<HistoryDetailsReceiptRideDetailsViewModel?>) :
    RecyclerView.Adapter<HistoryDetailsAdapter.ViewHolder>() {

    class ViewHolder(val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Example: details giving a, null, b yields two rows, a at position 0 and b at position 1.
     */
    private fun lines() = details().filterNotNull()

    override fun getItemCount(): Int = lines().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_history_receipt_details, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexes the filtered list, so positions skip the null entries.
        val line = lines()[position]
        // executePendingBindings shows the values at once rather than on the next frame, so a
        // recycled row never briefly shows old text.
        holder.binding.setContactDetails(ContactDetails(line.title, line.value, line.subTitle))
        holder.binding.executePendingBindings()
    }
}
