/*
 * Callback for a single dismiss notification, with no arguments or result.
 */
package app.screen

interface DismissListener {

    fun onDismiss()
}
