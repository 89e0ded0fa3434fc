package app.navigation

import app.result.ActionResult

/**
 * Opens the phone dialer with a number.
 */
interface DialNavigator {
    fun dial(phoneNumber: String): ActionResult
}
