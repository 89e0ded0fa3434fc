/*
 * Binds an option's text and icon to its type and click action.
 */
package ui.models

import app.ui.cell.IconModel

data class OptionModel(val text: String, val icon: IconModel, val type: OptionType, val onClick: () -> Unit)
