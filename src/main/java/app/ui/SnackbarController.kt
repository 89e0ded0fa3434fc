/*
 * Holds the settings for one snackbar: duration, target and anchor views, message and action text
 * (each as a resource id or a string), and optional callbacks that SnackbarCallback invokes. Only
 * code in the same module can construct it.
 */
package app.ui

import android.content.Context
import android.view.View
import app.di2.Duration
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class SnackbarController internal constructor(
    val context: Context,
    var duration: Duration? = null,
    var view: View? = null,
    var dismissible: Boolean = true,
    var anchor: View? = null,
    var actionTextRes: Int? = null,
    var actionText: String? = null,
    var messageRes: Int? = null,
    var message: String? = null,
    var onActionClick: (() -> Unit)? = null,
    var onShown: (() -> Unit)? = null,
    var onDismissed: ((DismissEvent) -> Unit)? = null
) {

    /**
     * Null until something assigns it; nothing in this class does.
     */
    var snackbar: Snackbar? = null

    enum class DismissEvent {
        USER_DISMISSED,
        APP_DISMISSED
    }

    // Keeps the snackbar from being dismissed by a swipe.
    class SwipeDisabledBehavior : BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(child: View): Boolean = false
    }

}
