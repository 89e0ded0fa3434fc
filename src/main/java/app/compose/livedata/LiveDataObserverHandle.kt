/*
 * Wraps one LiveData and observer pair so that a DisposableEffect can remove exactly that observer
 * when it is disposed.
 */
package app.compose.livedata

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LiveDataObserverHandle(
    private val liveData: LiveData<Any?>,
    private val observer: Observer<Any?>
) : DisposableEffectResult {
    override fun dispose() {
        liveData.removeObserver(observer)
    }
}
