package app.navigation3

import android.content.Context
import android.os.Bundle
import app.logging.AppLogger
import app.navigation.FlowNavigator
import app.navigation.FlowUnavailableException
import app.navigation.NavigationFlow
import com.belronex.passengerapp.presentation.menu.MenuBaseActivity

class ActivityFlowNavigator(val context: Context) : FlowNavigator {
    override fun navigate(
        flow: NavigationFlow,
        extras: Bundle?
    ) {
        // Class.forName only checks that the flow's class can be loaded; if it cannot, the failure
        // is logged and rethrown as FlowUnavailableException.
        try {
            Class.forName(flow.className)
            // Only a MenuBaseActivity context reaches the menu; any other context does nothing
            // further.
            val activity = context as? MenuBaseActivity
            activity?.menuViewModel?.goToMenu()
        }catch (cnfe: ClassNotFoundException) {
            val errorMessage = "Flow for class name : ${flow.className} is unavailable."
            AppLogger.error(javaClass.simpleName, errorMessage, cnfe)
            throw FlowUnavailableException(errorMessage)
        }
    }
}
