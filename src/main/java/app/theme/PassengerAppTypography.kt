/*
 * Groups thirteen SpanStyle slots, for display, heading, button, subhead, body and caption text,
 * into one value type whose data class equality compares every slot.
 */
package app.theme

import androidx.compose.ui.text.SpanStyle

data class PassengerAppTypography(
    val display1: SpanStyle,
    val display2: SpanStyle,
    val display3: SpanStyle,
    val display4: SpanStyle,

    val heading1: SpanStyle,
    val heading2: SpanStyle,
    val heading3: SpanStyle,
    val heading4: SpanStyle,

    val buttonText: SpanStyle,
    val subHead: SpanStyle,
    val bodyText: SpanStyle,
    val caption1: SpanStyle,
    val caption2: SpanStyle,
)
