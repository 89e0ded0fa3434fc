/*
 * Holder that keeps the radio-item binding for its row.
 */
package app.ui.bottomsheet

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioItemBinding

class BottomSheetItemViewHolder(val binding: RadioItemBinding) :
    RecyclerView.ViewHolder(binding.root)
