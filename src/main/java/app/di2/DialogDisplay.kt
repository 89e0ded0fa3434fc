package app.di2

import android.content.Context
import dialogs.AlertDialogBuilder

/**
 * Shows the event as an alert dialog, using the OK string when no button text is set. Null
 * callbacks are skipped.
 */
fun showDialog(context: Context, event: DialogEvent2) {
    AlertDialogBuilder(
        context = context,
        title = event.titleText,
        titleRes = event.subtitleResId,
        message = event.messageText,
        messageRes = event.messageResId,
        positiveText = event.buttonText,
        positiveTextRes = event.buttonResId ?: android.R.string.ok,
        onPositive = event.positiveAction,
        negativeTextRes = event.extraResId,
        onNegative = event.onCancel,
        onDismiss = event.onDismiss,
    ).show()
    event.onShownCallback?.invoke()
}
