/*
 * Describes a toolbar with an optional title, subtitle, navigation icon and action, each
 * defaulting to null.
 */
package ui.models

import app.ui.cell.ActionableTextModel
import app.ui.cell.IconModel

data class ToolbarModel(
    val title: String? = null,
    val subtitle: String? = null,
    val toolbarNavigationIconModel: IconModel? = null,
    val toolbarAction: ActionableTextModel? = null,
)
