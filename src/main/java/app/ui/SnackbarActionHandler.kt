package app.ui

import android.text.TextUtils
import app.di2.ViewClickListener
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Lambda

class SnackbarActionHandler(
    private val snackbar: Snackbar,
    private val actionText: String?
) :
    Lambda<Snackbar>(2), Function2<String, () -> Unit, Snackbar> {
    override fun invoke(text: String, onAction: () -> Unit): Snackbar {
        // A new listener wrapping onAction is made on every call.
        val clickListener = ViewClickListener(onAction)
        // An empty text hides the action; a click runs onAction and dismisses the snackbar.
        return snackbar.setAction(if (TextUtils.isEmpty(actionText)) null else actionText, clickListener)
    }
}
