package app.events

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.di2.DialogEvent2
import app.net.Resource
import app.presentation.common.TabsViewModel
import app.di2.showDialog

/**
 * Shows each dialog event posted on the view model's dialog channels (trip, booking, profile) once.
 */
fun TabsViewModel.observeDialogEvents(context: Context?, owner: LifecycleOwner) {
    val show = { value: Resource<DialogEvent2>? ->
        val event = value?.getContentIfNotHandled()
        if (event != null && context != null) {
            showDialog(context, event)
        }
    }
    tripEvents.observe(owner) { show(it) }
    bookingEvents.observe(owner) { show(it) }
    profileEvents.observe(owner) { show(it) }
}

/**
 * Shows each feedback message posted on the view model's payment channel once, as a short toast.
 */
fun TabsViewModel.observeToastMessages(context: Context?, owner: LifecycleOwner) {
    paymentEvents.observe(owner) { value ->
        val message = value?.getContentIfNotHandled() ?: return@observe
        if (context == null) return@observe
        val text = message.messageResId?.let { context.getString(it) } ?: message.messageText
        if (!text.isNullOrEmpty()) Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
