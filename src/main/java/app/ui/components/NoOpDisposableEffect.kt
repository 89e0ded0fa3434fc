/*
 * Effect result that does no cleanup when its DisposableEffect leaves composition.
 */
package app.ui.components

import androidx.compose.runtime.DisposableEffectResult

internal class NoOpDisposableEffect : DisposableEffectResult {
    override fun dispose() {
        // no-op
    }
}
