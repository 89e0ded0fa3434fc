package wrappers

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

/**
 * A context wrapped in a theme overlay, which tells the overlay it carries.
 */
class ThemeWrapper(base: Context, @JvmField val themeResId: Int) : ContextThemeWrapper(base, themeResId)
