/*
 * Opens the target flow with a fresh Bundle and adds params under EXTRA_NAVIGATION_PARAMS only
 * when it is non-null; a FlowUnavailableException is logged and swallowed, so callers never see
 * the failure.
 */
package app.navigation

import android.os.Bundle
import app.logging.Logger
import app.util.tag
import core.Flows
import params.NavigationParams

class FlowLauncher(val flow: FlowNavigator) {
    fun launchFlow(params: NavigationParams?) {
        try {
            flow.navigate(Flows.targetFlow, Bundle().apply {
                params?.let { putParcelable("EXTRA_NAVIGATION_PARAMS", it) }
            })
        } catch (e: FlowUnavailableException) {
            Logger.error(tag(), "Flow unavailable", e)
        }
    }
}
