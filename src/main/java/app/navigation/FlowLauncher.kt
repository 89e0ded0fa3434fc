package app.navigation

import android.os.Bundle
import core.Flows
import failures.FlowUnavailableException
import flow.FlowNavigator
import logging.Logger
import params.NavigationParams
import util.Tags

class FlowLauncher(val flow: FlowNavigator) {
    fun launchFlow(params: NavigationParams?) {
        try {
            // Without params the bundle is left empty rather than holding a null extra.
            flow.startFlow(Flows.targetFlow, Bundle().apply {
                params?.let { putParcelable("EXTRA_NAVIGATION_PARAMS", it) }
            })
        } catch (e: FlowUnavailableException) {
            Logger.error(Tags.of(this), "Flow unavailable", e)
        }
    }
}
