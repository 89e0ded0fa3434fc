package app.di2

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import dialogs.AlertDialogBuilder

/**
 * Shows the event as an alert dialog, using the OK string when no button text is set. Null
 * callbacks are skipped.
 */
fun showDialog(context: Context, event: DialogEvent2) {
    if (event.textInputCallback != null) return showInputDialog(context, event)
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

/**
 * A dialog that asks for a text: its positive button hands the text to the event's
 * textInputCallback, its negative button runs the extraAction.
 */
private fun showInputDialog(context: Context, event: DialogEvent2) {
    val input = EditText(context).apply { event.inputHintResId?.let { setHint(it) } }
    AlertDialog.Builder(context).apply {
        event.subtitleResId?.let { setTitle(it) }
        event.messageResId?.let { setMessage(it) }
        setView(input)
        event.buttonResId?.let { setPositiveButton(it) { _, _ -> StringActionInvoker(event)(input.text.toString()) } }
        event.extraResId?.let { setNegativeButton(it) { _, _ -> PrimaryActionInvoker(event)() } }
        setOnCancelListener { event.cancelAction?.invoke() }
        setOnDismissListener { event.dismissAction?.invoke() }
    }.show()
    event.onShownCallback?.invoke()
}
