package app.startup

import android.content.Context

/**
 * Implementations get the same context on attach and detach.
 */
interface ContextListener {
    fun onAttach(context: Context)
    fun onDetach(context: Context)

    /** Attaches to [context] (what a feature calls when it starts). */
    fun register(context: Context) = onAttach(context)

    /** Detaches from [context], if there is one (what a feature calls when it stops). */
    fun unregister(context: Context?) {
        context?.let { onDetach(it) }
    }
}
