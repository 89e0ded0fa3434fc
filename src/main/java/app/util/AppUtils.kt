package app.util

import androidx.compose.ui.unit.IntSize

/**
 * Compose helpers for the vendored layout pieces.
 */
object AppUtils {
    fun intSize(width: Int, height: Int): IntSize = IntSize(width, height)
}
