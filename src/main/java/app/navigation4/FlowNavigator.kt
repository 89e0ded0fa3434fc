/*
 * Starts navigation flows through a wrapped navigator. One overload opens the flow from
 * NavigationTargets with the customer attached as an argument. The other starts a given flow with
 * no arguments.
 */
package app.navigation4

import android.os.Bundle
import app.navigation.NavigationFlow
import app.net.NavigationTargets
import app.util.LogTags
import customer.Customer
import errors.NavigationException
import logging.Logger
import app.navigation.FlowNavigator as Navigator

class FlowNavigator internal constructor(private val flow: Navigator) {

    fun navigate(customer: Customer) {
        val navigationFlow = NavigationTargets.navigationFlow
        // Only this overload catches NavigationException. It logs the exception and returns, so
        // the caller is not told the flow was unavailable. Exceptions from the other overload
        // reach the caller.
        try {
            val args = Bundle()
            // The customer is stored as a Parcelable under this key in the arguments bundle.
            args.putParcelable("EXTRA_NAVIGATION_PARAMS", customer)
            flow.navigate(navigationFlow, args)
        } catch (e: NavigationException) {
            Logger.instance.log(LogTags.of(this), "Flow unavailable", e)
        }

    }

    /** Starts [navigationFlow] without params. */
    fun navigate(navigationFlow: NavigationFlow) = flow.navigate(navigationFlow)
}
