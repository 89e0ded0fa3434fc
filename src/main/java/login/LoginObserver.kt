/*
 * Both view-model streams use this one observer class, told apart by kind. Each Resource's content
 * is read through getContentIfNotHandled, and the observer acts only when the content's type fits
 * the kind: a dialog event for kind 0, the value true for kind 1.
 */
package login

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.di2.DialogEvent2
import app.net.Resource
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import com.m7ride.passengerapp.R

/**
 * Observes the login view model: kind 0 shows its dialog events, kind 1 closes the screen once the
 * user is signed in.
 */
class LoginObserver(private val activity: LoginActivity, private val kind: Int) : Observer<Resource<*>> {

    override fun onChanged(value: Resource<*>) {
        when (val content = value.getContentIfNotHandled()) {
            is DialogEvent2 -> if (kind == 0) showDialog(content)
            // Any other content, including false or null, is ignored.
            true -> if (kind == 1) activity.finish()
        }
    }

    private fun showDialog(event: DialogEvent2) {
        AlertDialog.Builder(activity).apply {
            // The title and message are set only when the event carries a resource id.
            event.subtitleResId?.let { setTitle(it) }
            event.messageResId?.let { setMessage(it) }
            setPositiveButton(R.string.dialog_button_ok) { _, _ -> event.positiveAction?.invoke() }
            setOnDismissListener { event.onDismiss?.invoke() }
        }.show()
        // Runs right after show(), not on dismissal. The OK button and dismissal call the event's
        // own optional actions.
        event.onShownCallback?.invoke()
    }
}
