/*
 * A do-nothing ObserverHooks whose attach and detach callbacks ignore the context.
 */
package app.observer

import android.content.Context

class NullObserver : ObserverHooks {
    override fun onAttach(ctx: Context) {}
    override fun onDetach(ctx: Context) {}
}
