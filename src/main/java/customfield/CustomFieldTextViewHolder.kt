/*
 * Holds the text input binding so the adapter can bind a text row's model.
 */
package customfield

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextInputBinding

class CustomFieldTextViewHolder(val binding: TextInputBinding): RecyclerView.ViewHolder(binding.root)
