/*
 * An AddressItemModel entry holding a header cell and an optional id.
 */
package app.address

import app.ui.cell.HeaderCellModel

data class AddressItemHeaderModel(
    val id: String? = null,
    val cell: HeaderCellModel
) : AddressItemModel
