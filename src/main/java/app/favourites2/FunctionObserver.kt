package app.favourites2

import androidx.lifecycle.Observer
import app.net.Resource

/**
 * Hands each event's payload to [listener] once; an event already handled by another observer is
 * skipped. [kind] names the event stream this observer was registered on.
 */
class FunctionObserver<T>(
    private val listener: ((T) -> Unit)?,
    val kind: Int
) : Observer<Resource<T>?> {

    override fun onChanged(value: Resource<T>?) {
        val content = value?.getContentIfNotHandled() ?: return
        listener?.invoke(content)
    }
}
