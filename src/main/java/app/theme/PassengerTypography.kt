/*
 * Groups thirteen named TextStyle slots, from four display sizes down to overline, so a whole
 * weight variant of the scale can be passed as one value.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class PassengerTypography(
    val display1: TextStyle,
    val display2: TextStyle,
    val display3: TextStyle,
    val display4: TextStyle,

    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading3: TextStyle,

    val subtitle1: TextStyle,
    val subtitle2: TextStyle,

    val body1: TextStyle,
    val body2: TextStyle,

    val caption: TextStyle,

    val overline: TextStyle
)
