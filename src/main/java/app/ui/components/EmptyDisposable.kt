/*
 * Dispose result that does nothing, for effects that need no cleanup.
 */
package app.ui.components

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposable : DisposableEffectResult {

    override fun dispose() {
    }
}
