/*
 * Wraps a context in the theme overlay named by a view's materialThemeOverlay attribute, then
 * re-applies any theme the view's attributes set directly on top of the overlay. The context is
 * returned unchanged when no overlay is set, or when it is already wrapped with the same overlay,
 * which avoids stacking duplicate wrappers.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.stripe.android.R;

import wrappers.ThemeWrapper;

public class ThemeOverlayUtils {
    // 16842752 is android.R.attr.theme
    public static final int[] THEME_ATTRS = {16842752, R.attr.theme};
    public static final int[] THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defaultStyle) {
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defaultStyle);
        int themeResId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // For example, a context already wrapped with overlay X is returned as it is when asked
        // for X again, but is wrapped again when asked for Y.
        boolean isAlreadyThemeWrappedWithOverlay = (context instanceof ThemeWrapper) && ((ThemeWrapper) context).themeResId == themeResId;
        if (themeResId != 0 && !isAlreadyThemeWrappedWithOverlay) {
            ThemeWrapper wrapper = new ThemeWrapper(context, themeResId);
            // Theme attributes are read from the original context, not the wrapper
            TypedArray themeArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int themeId = themeArray.getResourceId(0, 0);
            // Index 0 is android:theme and index 1 is the library's theme attribute; the platform
            // attribute wins when both are set.
            int fallbackThemeId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            int resolvedThemeId = themeId == 0 ? fallbackThemeId : themeId;
            if (resolvedThemeId != 0) {
                // Applied with force set to true, so the view's own theme overrides values the
                // overlay set.
                wrapper.getTheme().applyStyle(resolvedThemeId, true);
            }
            return wrapper;
        }
        return context;
    }
}
