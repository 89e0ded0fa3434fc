package app.navigation3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.logging.Logger as AppLogger
import app.navigation.FlowNavigator
import app.navigation.FlowUnavailableException
import app.navigation.NavigationFlow

class ActivityFlowNavigator(val context: Context) : FlowNavigator {
    override fun navigate(
        flow: NavigationFlow,
        extras: Bundle?
    ) {
        // If the flow's class cannot be loaded, the failure is logged and rethrown as
        // FlowUnavailableException.
        try {
            val target = Class.forName(flow.className)
            // Started with the extras; from a non-activity context it opens a new task.
            context.startActivity(Intent(context, target).apply {
                extras?.let { putExtras(it) }
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }catch (cnfe: ClassNotFoundException) {
            val errorMessage = "Flow for class name : ${flow.className} is unavailable."
            AppLogger.error(javaClass.simpleName, errorMessage, cnfe)
            throw FlowUnavailableException(errorMessage)
        }
    }
}
