/*
 * Holds the single title string of a header cell.
 */
package app.ui.cell

data class HeaderCellModel(
    val title: String
)
