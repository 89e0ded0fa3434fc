/*
 * Row data for one switchable account: an id plus an optional icon and texts.
 */
package app.menu2

import android.graphics.drawable.Drawable

data class SwitchAccountItem(
    val id: String,
    val icon: Drawable?,
    val displayTitle: String?,
    val displaySubtitle: String?
) {
    /**
     * Logs use the SwitchAccountViewModel prefix, not this class's name.
     */
    override fun toString(): String =
        "SwitchAccountViewModel(id=$id, icon=$icon, displayTitle=$displayTitle, displaySubtitle=$displaySubtitle)"
}
