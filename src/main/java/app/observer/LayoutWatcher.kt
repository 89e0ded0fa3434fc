/*
 * Logs a Time stamp to SessionHolder.store on every global layout pass of a started activity, but
 * only if the store is a LoggingEventSink. One instance is added to each activity's decor view
 * observer on start and removed on stop.
 */
package app.observer

import android.app.Activity
import android.view.ViewTreeObserver
import app.logging.LoggingEventSink
import persistence.Time
import app.session.SessionHolder
import app.startup.ObserverBase

class LayoutWatcher : ObserverBase(), ViewTreeObserver.OnGlobalLayoutListener {
    fun findObserver(activity: Activity): ViewTreeObserver? {
        // Returns null when the activity has no window or decor view, and then start and stop do
        // nothing.
        return activity.window?.decorView?.viewTreeObserver
    }
    override fun onActivityStarted(activity: Activity) {
        findObserver(activity)?.addOnGlobalLayoutListener(this)
    }
    override fun onActivityStopped(activity: Activity) {
        findObserver(activity)?.removeOnGlobalLayoutListener(this)
    }
    override fun onGlobalLayout() {
        SessionHolder.store.let { if (it is LoggingEventSink) it.log(Time()) }
    }
}
