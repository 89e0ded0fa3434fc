/*
 * Wraps a radio-option row binding so the adapter can reach its views.
 */
package app.booking.deliverytype

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRadioOptionBinding

class DeliveryTypeViewHolder(val binding: ItemRadioOptionBinding) :
    RecyclerView.ViewHolder(binding.root)
