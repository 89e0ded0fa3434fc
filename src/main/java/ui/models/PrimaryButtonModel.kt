/*
 * Describes a primary button; defaults make it visible, enabled, not loading and without subtitle.
 */
package ui.models

data class PrimaryButtonModel(
    val title: String,
    val subtitle: String? = null,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true,
    val onClick: () -> Unit
)
