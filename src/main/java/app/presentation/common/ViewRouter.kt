package app.presentation.common

/**
 * A screen's way out: onDismiss is called when the screen is left or refreshed.
 */
interface ViewRouter {
    fun onDismiss()
}
