/*
 * Holds the data-binding object for one language row; VIEW_TYPE_ITEM is the only view type the
 * adapter inflates.
 */
package app.fenvolia

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemCommunicationLanguageCellLayoutBinding

class CommunicationLanguageViewHolder(
    val binding: ListItemCommunicationLanguageCellLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE_ITEM = 0
    }
}
