/*
 * Title, subtitle and icon tint colors for a cell; each defaults to Color.Unspecified.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color

data class SimpleCellColors(
    val titleColor: Color = Color.Unspecified,
    val subtitleColor: Color = Color.Unspecified,
    val startIconTint: Color = Color.Unspecified,
    val endIconTint: Color = Color.Unspecified,
)
