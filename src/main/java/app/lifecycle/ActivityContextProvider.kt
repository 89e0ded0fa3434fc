package app.lifecycle

import android.app.Application
import android.content.Context

import app.base.CompatActivity as ScreenActivity

/**
 * Lifecycle callbacks that also expose the tracked activity, which is null when none is tracked.
 */
interface ActivityContextProvider : Application.ActivityLifecycleCallbacks {
    val context: Context
    val currentActivity: ScreenActivity?
    val application: Application

    /** The tracked activity, as the booking navigation steps read it (NavClickRunnable). */
    val activity: ScreenActivity? get() = currentActivity
}
