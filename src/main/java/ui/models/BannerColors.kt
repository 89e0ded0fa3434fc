/*
 * Pairs a banner's cell colors with its background color.
 */
package ui.models

import androidx.compose.ui.graphics.Color
import app.ui.components.SimpleCellColors

data class BannerColors(
    val cellColors: SimpleCellColors,
    val backgroundColor: Color
)
