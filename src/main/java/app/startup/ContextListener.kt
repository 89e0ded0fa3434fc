package app.startup

import android.content.Context

/**
 * Implementations get the same context on attach and detach.
 */
interface ContextListener {
    fun onAttach(context: Context)
    fun onDetach(context: Context)
}
