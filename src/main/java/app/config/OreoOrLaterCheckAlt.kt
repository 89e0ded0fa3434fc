/*
 * Singleton check, true only when the running SDK level is at least Oreo, level 26.
 */
package app.config

import android.os.Build

object OreoOrLaterCheckAlt : () -> Boolean {
    override fun invoke(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
