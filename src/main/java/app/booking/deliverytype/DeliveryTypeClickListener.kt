package app.booking.deliverytype

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Passes the tapped row's current position to the item's onClick. */
class DeliveryTypeClickListener(
    private val item: DeliveryTypeListItemViewModel,
    private val holder: RecyclerView.ViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            item.onClick?.invoke(position)
        }
    }
}
