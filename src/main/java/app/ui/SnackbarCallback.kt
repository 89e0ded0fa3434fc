/*
 * Translates Snackbar's dismiss codes into the controller's DismissEvent and forwards shown and
 * dismissed to its optional callbacks.
 */
package app.ui

import com.google.android.material.snackbar.Snackbar

class SnackbarCallback(
    private val controller: SnackbarController
) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // Timeout, manual dismiss and replacement by another snackbar all count as APP_DISMISSED.
        val dismissEvent = when (event) {
            // swipe or action click
            0, 1 -> SnackbarController.DismissEvent.USER_DISMISSED
            else -> SnackbarController.DismissEvent.APP_DISMISSED
        }
        controller.onDismissed?.invoke(dismissEvent)
    }

    override fun onShown(transientBottomBar: Snackbar?) {
        controller.onShown?.invoke()
    }
}
