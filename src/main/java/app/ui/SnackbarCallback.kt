package app.ui

import com.google.android.material.snackbar.Snackbar

class SnackbarCallback(
    private val controller: SnackbarController
) : Snackbar.a_2() {
    override fun a(transientBottomBar: Any?, event: Int) {
        // Timeout, programmatic dismissal and replacement by a newer snackbar all count as
        // APP_DISMISSED.
        val dismissEvent = when (event) {
            // swipe or action click
            0, 1 -> SnackbarController.DismissEvent.USER_DISMISSED
            else -> SnackbarController.DismissEvent.APP_DISMISSED
        }
        controller.onDismissed?.invoke(dismissEvent)
    }

    /**
     * Runs each time the snackbar appears; a null onShown is ignored.
     */
    override fun b(transientBottomBar: Any?) {
        controller.onShown?.invoke()
    }
}
