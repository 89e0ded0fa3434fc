/*
 * Effect result whose dispose does nothing, so disposal releases nothing.
 */
package app.notes.ui

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
