package app.navigation4

import android.os.Bundle
import app.net.NavigationTargets
import app.util.LogTags
import customer.Customer
import errors.NavigationException
import logging.Logger
import navigation.Navigator

class FlowNavigator internal constructor(private val flow: Navigator) {

    fun navigate(customer: Customer) {
        val navigationFlow = NavigationTargets.navigationFlow
        // Only NavigationException is caught and logged, so navigate then returns normally; other
        // exceptions still propagate.
        try {
            val args = Bundle()
            args.putParcelable("EXTRA_NAVIGATION_PARAMS", customer)
            flow.navigate(navigationFlow, args)
        } catch (e: NavigationException) {
            Logger.instance.log(LogTags.of(this), "Flow unavailable", e)
        }

    }
}
