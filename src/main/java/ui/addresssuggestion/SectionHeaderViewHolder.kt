/*
 * Holds the inflated section header binding for the adapter to fill.
 */
package ui.addresssuggestion

import androidx.recyclerview.widget.RecyclerView

import app.binding.SpaceLabelBindingBase

class SectionHeaderViewHolder(
    val binding: SpaceLabelBindingBase
) : RecyclerView.ViewHolder(binding.root)
