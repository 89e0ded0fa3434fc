/*
 * Observer that copies each emitted LiveData value into the given Compose MutableState.
 */
package app.compose.livedata

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class StateObserver<T>(private val state: MutableState<Any?>) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        state.value = value
    }
}
