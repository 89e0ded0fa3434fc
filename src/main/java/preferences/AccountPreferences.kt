/*
 * Opens the side menu's destinations. Each open method hands a fixed Flows entry to the
 * FlowNavigator with null arguments, and openCall dials the support number from resources through
 * the DialNavigator.
 */
package preferences

import android.content.Context
import app.logging.Logger
import app.navigation.DialNavigator
import app.navigation.FlowNavigator
import app.navigation.FlowUnavailableException
import app.navigation.NavigationFlow
import com.m7ride.passengerapp.R
import core.Flows

/**
 * Opens the flows the side menu offers; a flow whose activity is not there is logged and skipped.
 */
class AccountPreferences(
    private val context: Context,
    private val flowNavigator: FlowNavigator,
    private val dialNavigator: DialNavigator
) {
    fun openHistory() = open(Flows.history)
    fun openPayments() = open(Flows.payments)
    fun openTips() = open(Flows.tips)
    fun openCoupons() = open(Flows.coupons)
    /**
     * The favourites entry opens Flows.settings.
     */
    fun openFavourites() = open(Flows.settings)
    fun openFaq() = open(Flows.faq)
    fun openAbout() = open(Flows.about)
    fun openProfile() = open(Flows.profile)

    fun openCall() {
        dialNavigator.dial(context.getString(R.string.support_phone_number))
    }

    /**
     * A FlowUnavailableException is logged under the class's simple name, using the flow's class
     * name when the exception has no message, and the tap does nothing else.
     */
    private fun open(flow: NavigationFlow) {
        try {
            flowNavigator.navigate(flow, null)
        } catch (e: FlowUnavailableException) {
            Logger.error(javaClass.simpleName, e.message ?: flow.className)
        }
    }
}
