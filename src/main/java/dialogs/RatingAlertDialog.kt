package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app rating prompt as an alert dialog, built but not shown: a title, a text, and a yes and a
 * no button. [dialog] is null without a context.
 */
class RatingAlertDialog(
    activity: Context?,
    title: String,
    content: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveAction: () -> Unit,
    onNegativeAction: () -> Unit,
    onDismissAction: () -> Unit
) {
    val dialog: AlertDialog? = activity?.let {
        AlertDialog.Builder(it)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(positiveButtonText) { _, _ -> onPositiveAction() }
            .setNegativeButton(negativeButtonText) { _, _ -> onNegativeAction() }
            .setOnDismissListener { onDismissAction() }
            .create()
    }
}
