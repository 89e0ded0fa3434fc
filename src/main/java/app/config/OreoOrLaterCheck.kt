/*
 * Singleton check that returns true when the device runs Android API level 26 (Oreo) or higher.
 */
package app.config

import android.os.Build

object OreoOrLaterCheck : () -> Boolean {
    override fun invoke(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
