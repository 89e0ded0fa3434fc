/*
 * Fixed dp sizes read straight from the Compose code, such as LoadingIndicator's 24 dp spinner
 * with its 2 dp stroke and CellIcon's 24 dp fallback icon size.
 */
package app.theme

import androidx.compose.ui.unit.dp

/** Spacing and sizes shared by the Compose screens. */
object Dimens {
    /**
     * Names that share a value are separate vals, so changing one leaves the others as they are.
     */
    val padding = 8.dp
    val padding_default = 16.dp
    val paddingLarge = 24.dp
    val screenPadding = 16.dp
    val horizontalPadding = 16.dp
    val ContentPadding = 16.dp
    val cellPadding = 16.dp
    val buttonPadding = 48.dp
    val textFieldPaddingHorizontal = 12.dp
    val textFieldPaddingVertical = 8.dp

    val small = 4.dp
    val medium = 8.dp
    val large = 16.dp
    val cornerSmall = 4.dp
    val cornerMedium = 8.dp
    val cornerLarge = 16.dp
    val cornerRadiusSmall = 4.dp
    val cornerRadiusMedium = 8.dp
    val cornerRadiusLarge = 16.dp

    val iconSize = 24.dp
    val icon_size = 24.dp
    val leadingIconSize = 24.dp
    val iconSpacing = 24.dp
    val statusDotSize = 8.dp
    val loaderSize = 24.dp
    val loaderStrokeWidth = 2.dp
    val markerStrokeWidth = 2.dp
    val addressRowSize = 48.dp
    val addressLineSize = 1.dp
}
