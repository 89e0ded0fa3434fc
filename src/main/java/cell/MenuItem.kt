package cell

import app.ui.cell.IconModel

/**
 * A row of the side menu. A disabled row stays listed but does nothing when chosen.
 */
data class MenuItem(
    val icon: IconModel?,
    val title: String?,
    val action: () -> Unit,
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true
) {
    val onClick: () -> Unit get() = { if (isEnabled) action() }
}
