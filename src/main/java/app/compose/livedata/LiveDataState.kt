/*
 * Exposes a LiveData as Compose State: the state starts from a given value and an observer bound
 * to the current lifecycle owner keeps it updated until the effect is disposed.
 */
package app.compose.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData

@Composable
fun rememberLiveData(liveData: LiveData<Any?>): State<Any?> {
    return rememberLiveDataWithValue(liveData, liveData.value)
}

@Composable
fun rememberLiveDataWithValue(
    liveData: LiveData<Any?>,
    value: Any?,
): State<Any?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps only the first value across recompositions; later values arrive through the
    // observer.
    val state = remember { mutableStateOf(value) }
    // The effect restarts when liveData or lifecycleOwner changes, and the old observer is removed
    // first.
    DisposableEffect(liveData, lifecycleOwner) {
        val observer = StateObserver<Any?>(state)
        liveData.observe(lifecycleOwner, observer)
        val disposableHandle =
            LiveDataObserverHandle(liveData, observer)
        onDispose {
            disposableHandle.dispose()
        }
    }
    return state
}
