package app.ui

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.di2.ViewClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.j_2
import kotlin.jvm.internal.Lambda

class SnackbarActionHandler(
    private val snackbar: Snackbar,
    private val actionText: String?
) :
    Lambda<Snackbar>(2), Function2<String, () -> Unit, Snackbar> {
    override fun invoke(text: String, onAction: () -> Unit): Snackbar {
        // A new listener wrapping onAction is made on every call.
        val clickListener = ViewClickListener(onAction)
        val actionView: TextView =
            (snackbar.c.getChildAt(0) as SnackbarContentLayout).actionView
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.w = true
            actionView.visibility = View.VISIBLE
            actionView.text = actionText
            actionView.setOnClickListener(j_2(snackbar, clickListener))
        } else {
            actionView.visibility = View.GONE
            actionView.setOnClickListener(null)
            snackbar.w = false
        }
        return snackbar
    }
}
