package app.presentation.common

import android.content.Context
import android.util.TypedValue

/**
 * The colour that the context's theme gives the attribute, or 0 when the theme does not set it.
 */
fun resolveThemeAttr(context: Context, attr: Int): Int {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return 0
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}
