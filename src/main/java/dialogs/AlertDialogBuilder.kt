package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds an alert dialog from plain texts or string resources (a resource wins over its text);
 * a button is shown only when it has a text.
 */
class AlertDialogBuilder(
    private val context: Context?,
    private val title: String? = null,
    private val titleRes: Int? = null,
    private val message: String? = null,
    private val messageRes: Int? = null,
    private val positiveText: String? = null,
    private val positiveTextRes: Int? = null,
    private val onPositive: (() -> Unit)? = null,
    private val negativeText: String? = null,
    private val negativeTextRes: Int? = null,
    private val onNegative: (() -> Unit)? = null,
    private val neutralText: String? = null,
    private val neutralTextRes: Int? = null,
    private val onDismiss: (() -> Unit)? = null
) {

    /** Java callers pass the mask of the arguments left at their (null) defaults. */
    constructor(
        context: Context?, title: String?, titleRes: Int?, message: String?, messageRes: Int?,
        positiveText: String?, positiveTextRes: Int?, onPositive: (() -> Unit)?, negativeText: String?,
        negativeTextRes: Int?, onNegative: (() -> Unit)?, neutralText: String?, neutralTextRes: Int?,
        onDismiss: (() -> Unit)?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int
    ) : this(context, title, titleRes, message, messageRes, positiveText, positiveTextRes, onPositive,
        negativeText, negativeTextRes, onNegative, neutralText, neutralTextRes, onDismiss)

    private fun text(res: Int?, plain: String?): String? = res?.let { context?.getString(it) } ?: plain

    /** Does nothing without a context. */
    fun show(): AlertDialog? {
        val ctx = context ?: return null
        val builder = AlertDialog.Builder(ctx)
        text(titleRes, title)?.let { builder.setTitle(it) }
        text(messageRes, message)?.let { builder.setMessage(it) }
        text(positiveTextRes, positiveText)?.let { builder.setPositiveButton(it) { _, _ -> onPositive?.invoke() } }
        text(negativeTextRes, negativeText)?.let { builder.setNegativeButton(it) { _, _ -> onNegative?.invoke() } }
        text(neutralTextRes, neutralText)?.let { builder.setNeutralButton(it, null) }
        builder.setOnDismissListener { onDismiss?.invoke() }
        return builder.show()
    }
}
