package app.favourites2

import androidx.lifecycle.Observer
import app.net.Resource

/**
 * Calls [listener] once per event, ignoring its payload; an event already handled by another
 * observer is skipped. [kind] names the event stream this observer was registered on.
 */
class CallbackObserver(
    private val listener: (() -> Unit)?,
    val kind: Int
) : Observer<Resource<*>?> {

    override fun onChanged(value: Resource<*>?) {
        value?.getContentIfNotHandled() ?: return
        listener?.invoke()
    }
}
