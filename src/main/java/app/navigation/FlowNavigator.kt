package app.navigation

import android.os.Bundle

/**
 * Starts a flow; throws FlowUnavailableException when the flow's activity is not there.
 */
interface FlowNavigator {
    fun navigate(flow: NavigationFlow, extras: Bundle? = null)
}
