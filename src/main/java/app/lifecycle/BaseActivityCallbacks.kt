/*
 * Gives the pause and save-state callbacks empty bodies, so subclasses need not implement them.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle

abstract class BaseActivityCallbacks : ActivityContextProvider {

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
