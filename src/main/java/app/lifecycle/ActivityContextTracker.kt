/*
 * Keeps a reference to the activity most recently pre-created, created, started or resumed, fed by
 * Android's activity lifecycle callbacks, so other code can read currentActivity or a usable
 * context. Each of those four callbacks overwrites the reference. Destruction reports the
 * activity's simple class name to screenTracker when one is set, and clears the reference only if
 * the destroyed activity is the one held. Stop, pause and save-state leave it unchanged.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import auth.AuthRepository
import app.base.CompatActivity as ScreenActivity
import app.logging.Logger as Logging
import app.util.tag

class ActivityContextTracker
    (
    override val application: Application
) : BaseActivityCallbacks() {

    override var currentActivity: ScreenActivity? = null
    var screenTracker: AuthRepository? = null

    // Falls back to the application while no activity is tracked
    override val context: Context
        get() = currentActivity ?: application

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logging.log(
            tag(),
            "${activity::class.java.simpleName} Created"
        )
        // The safe cast stores null for an activity that is not a ScreenActivity, so such an
        // activity also drops any earlier reference.
        currentActivity = activity as? ScreenActivity
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logging.log(
            tag(),
            "${activity::class.java.simpleName} Destroyed"
        )
        screenTracker?.trackDestroyed(activity::class.java.simpleName)
        // A newer activity may already be held when an older one is destroyed, for example B
        // resumed and then A destroyed, so only the held one is cleared.
        if (currentActivity == activity) {
            Logging.log(
                tag(),
                "${activity::class.java.simpleName} Activity Context Cleared"
            )
            currentActivity = null
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logging.log(
            tag(),
            "${activity::class.java.simpleName} Pre Created"
        )
        currentActivity = activity as? ScreenActivity
    }

    override fun onActivityResumed(activity: Activity) {
        Logging.log(
            tag(),
            "${activity::class.java.simpleName} Resumed"
        )
        currentActivity = activity as? ScreenActivity
    }

    override fun onActivityStarted(activity: Activity) {
        Logging.log(
            tag(),
            "${activity::class.java.simpleName} Started"
        )
        currentActivity = activity as? ScreenActivity
    }

    override fun onActivityStopped(activity: Activity) {
        Logging.log(
            tag(),
            "${activity::class.java.simpleName} Stopped"
        )
    }

}
