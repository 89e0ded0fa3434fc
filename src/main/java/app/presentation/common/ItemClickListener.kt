package app.presentation.common

import android.view.View
import app.favourite.FavouriteListItemViewModel
import ui.addresssuggestion.AddressSuggestionViewModel

/**
 * Click on a list row: hands the row's position (taken at bind time) to the row's selection handler.
 */
class ItemClickListener private constructor(
    private val onItemSelected: ((Int) -> Unit)?,
    private val position: Int
) : View.OnClickListener {

    constructor(item: FavouriteListItemViewModel, position: Int) : this(item.onItemSelected, position)

    constructor(item: AddressSuggestionViewModel, position: Int) : this(item.onItemSelected, position)

    override fun onClick(view: View) {
        onItemSelected?.invoke(position)
    }
}
