/*
 * Builds the rows of the address lists: section headers, suggestion rows, favourite rows with an
 * edit icon, and add-favourite placeholders. Each row with an id wraps the caller's callback so it
 * is called with that row's own id. Placeholders have no id and take a plain callback instead.
 */
package app.address.builder

import app.address.AddressItemHeaderModel
import app.address.AddressItemModel
import app.address.AddressItemSuggestionModel
import app.address.AddressType
import app.ui.cell.HeaderCellModel
import app.ui.cell.IconModel
import app.ui.cell.SimpleCellModel
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.m7ride.passengerapp.R

/**
 * Builds the rows of the address lists; the click callbacks get the row's id.
 */
object AddressItemFactory {

    fun header(label: String): AddressItemModel = AddressItemHeaderModel(cell = HeaderCellModel(label))

    fun suggestionItem(itemId: String, icon: Int, label: String, onClick: (String) -> Unit): AddressItemModel =
        AddressItemSuggestionModel(
            itemId,
            SimpleCellModel(label, startIcon = IconModel(icon), onClick = { onClick(itemId) }),
            AddressType.ADDRESS
        )

    /**
     * Null for a missing favourite or one the server has not stored yet (no id).
     */
    fun favouriteItem(
        favourite: DomainFavourite?,
        name: String?,
        onClick: (String) -> Unit,
        onOptions: (String) -> Unit
    ): AddressItemModel? {
        // Returns null both when the favourite is missing and when it has no id yet.
        val id = favourite?.id ?: return null
        // HOME and WORK get their own icons; any other type gets the generic favourites icon.
        val icon = when (favourite.type) {
            DomainFavouriteType.HOME -> R.drawable.ic_home
            DomainFavouriteType.WORK -> R.drawable.ic_business
            else -> R.drawable.ic_favourites
        }
        // The title falls back to the address description when no name is given, and to an empty
        // string if that is null too; the description is also the subtitle.
        return AddressItemSuggestionModel(
            id,
            SimpleCellModel(
                name ?: favourite.address.description.orEmpty(),
                favourite.address.description,
                IconModel(icon),
                IconModel(R.drawable.ic_edit) { onOptions(id) },
                { onClick(id) }
            ),
            AddressType.ADDRESS
        )
    }

    /**
     * The row carries a null id and only the given type, so its callback receives no id.
     */
    fun placeholderItem(title: String, subtitle: String?, type: AddressType, onClick: () -> Unit): AddressItemModel =
        AddressItemSuggestionModel(
            null,
            SimpleCellModel(title, subtitle, IconModel(R.drawable.ic_add), onClick = onClick),
            type
        )
}
