/*
 * An AddressItemModel entry pairing a simple cell with its address type.
 */
package app.address

import app.ui.cell.SimpleCellModel
import app.address.AddressType

data class AddressItemSuggestionModel(
    val id: String?,
    val cell: SimpleCellModel,
    val type: AddressType,
) : AddressItemModel
