package ui.addresssuggestion

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.favourite.FavouriteListItemViewModel
import app.fenvolia.CommunicationLanguageItemViewModel

/**
 * Click on a list row: hands the row's position to the row's selection handler.
 */
class ItemClickListener private constructor(
    private val onItemSelected: ((Int) -> Unit)?,
    private val position: () -> Int
) : View.OnClickListener {

    constructor(item: FavouriteListItemViewModel, position: Int) : this(item.onItemSelected, { position })

    constructor(item: AddressSuggestionViewModel, position: Int) : this(item.onItemSelected, { position })

    /** The row's current position is read at click time. */
    constructor(item: CommunicationLanguageItemViewModel, holder: RecyclerView.ViewHolder) :
        this(item.onClick, { holder.bindingAdapterPosition })

    override fun onClick(view: View) {
        onItemSelected?.invoke(position())
    }
}
