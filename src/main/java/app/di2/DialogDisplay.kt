package app.di2

import android.content.Context
import app.dialogs.MessageDialog
import com.m7ride.passengerapp.R

/**
 * Shows a MessageDialog, using the OK string when positiveText is null. Null callbacks are skipped
 * through safe calls.
 */
fun showDialog(context: Context, event: DialogEvent2) {
    MessageDialog(
        context = context,
        title = event.titleText,
        titleRes = event.titleResId,
        descriptionRes = event.descriptionResId,
        positiveTextRes = event.positiveText ?: R.string.dialog_button_ok,
        onPositive = { event.positiveAction?.invoke() },
        onDismiss = { event.dismissAction?.invoke() },
        onShown = { event.onShownCallback?.invoke() },
        onCancel = { event.cancelAction?.invoke() },
    ).show()
}
