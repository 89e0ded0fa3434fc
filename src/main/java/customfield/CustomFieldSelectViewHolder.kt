/*
 * Holds the search field binding so the adapter can bind a select row's model.
 */
package customfield

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFieldBinding

class CustomFieldSelectViewHolder(val binding: SearchFieldBinding) : RecyclerView.ViewHolder(binding.root)
