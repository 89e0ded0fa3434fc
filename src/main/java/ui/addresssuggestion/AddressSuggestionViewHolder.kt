/*
 * Holds the inflated suggestion row binding for the adapter to fill.
 */
package ui.addresssuggestion

import androidx.recyclerview.widget.RecyclerView

import app.binding.AddressSuggestionBindingBase

class AddressSuggestionViewHolder(
    val binding: AddressSuggestionBindingBase
) : RecyclerView.ViewHolder(binding.root)
