package app.chip

import android.graphics.drawable.Drawable

/**
 * A status chip on the map: shown with its text and icon.
 */
sealed class ChipState {
    data class Active(val text: String, val icon: Drawable?) : ChipState()
}
