// Stand-in for the Datadog SDK's view tracking (outside code, not served): strategies that attach to the
// application context, a base that follows the activities' lifecycle once attached, and the strategy that
// starts a RUM view for each resumed activity.
package app.startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import rumfeature.RumFeature

interface ViewTrackingStrategy : ContextListener

/** A strategy made of two hooks, run in turn when it is attached; detaching does nothing. */
interface ContextInitializer : ViewTrackingStrategy {
    fun preInitialize(context: Context?)
    fun initialize(context: Context)

    override fun onAttach(context: Context) {
        preInitialize(context)
        initialize(context)
    }

    override fun onDetach(context: Context) {}
}

/** Gets the activity lifecycle callbacks of the application it is attached to. */
abstract class ObserverBase : ContextListener, Application.ActivityLifecycleCallbacks {
    override fun onAttach(context: Context) {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    override fun onDetach(context: Context) {
        (context.applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** Each resumed activity is a RUM view, named by its class. */
class ActivityViewTrackingStrategy : ObserverBase(), ViewTrackingStrategy {
    override fun onActivityResumed(activity: Activity) {
        RumFeature.startView(activity.javaClass.simpleName, activity.javaClass.name)
    }
}
