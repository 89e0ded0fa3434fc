package app.address

import app.ui.cell.SimpleCellModel
import location.AddressType

data class AddressItemSuggestionModel(
    val id: String?,
    val cell: SimpleCellModel,
    val type: AddressType,
) : AddressItemModel
