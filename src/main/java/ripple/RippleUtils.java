/*
 * Ripple color helpers built on fixed state sets for pressed and selected lookups. They warn when
 * a color list's default cannot finish a ripple on older APIs, look up a state color with a
 * stronger alpha, and test whether a state set is both enabled and active.
 */
package ripple;

import androidx.core.graphics.ColorUtils;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public class RippleUtils {
    public static final int[] STATE_ENABLED_PRESSED;
    public static final int[] STATE_PRESSED;
    public static final int[] STATE_SELECTED;
    public static final int[] STATE_SELECTED_PRESSED;
    public static final String TAG;

    static {
        STATE_PRESSED = new int[]{android.R.attr.state_pressed};
        STATE_SELECTED_PRESSED = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
        STATE_SELECTED = new int[]{android.R.attr.state_selected};
        STATE_ENABLED_PRESSED = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
        TAG = RippleUtils.class.getSimpleName();
    }

    public static ColorStateList sanitizeRippleDrawableColor(ColorStateList colorStateList) {
        // A null list becomes a single fully transparent color, so callers always get a list back.
        if (colorStateList == null) {
            return ColorStateList.valueOf(0);
        }
        // The warning fires only up to API 27, when the default color is fully transparent but the
        // enabled-pressed color is not. The list is returned unchanged either way.
        if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return colorStateList;
    }

    public static int getRippleColor(ColorStateList colorStateList, int[] stateSet) {
        // A null list gives 0, which stays 0. For example, alpha 64 becomes 128, while alpha 200
        // would give 400 and is capped.
        int colorForState = colorStateList != null ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor()) : 0;
        // Doubles the alpha of the state color, capped at fully opaque.
        return ColorUtils.setAlphaComponent(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
    }

    public static boolean hasEnabledAndActiveState(int[] stateSet) {
        boolean enabled = false;
        boolean active = false;
        // One state value sets enabled and any of three others sets active. Order and repeats do
        // not matter, and an empty set returns false.
        for (int state : stateSet) {
            if (state == 16842910) {
                enabled = true;
            } else if (state == 16842908 || state == 16842919 || state == 16843623) {
                active = true;
            }
        }
        return enabled && active;
    }
}
