/*
 * Cell with a required title; the subtitle, both icons and the click handler are optional.
 */
package app.ui.cell

data class SimpleCellModel(
    val title: String,
    val subtitle: String? = null,
    val startIcon: IconModel? = null,
    val endIcon: IconModel? = null,
    val onClick: (() -> Unit)? = null,
)
