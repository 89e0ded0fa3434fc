/*
 * Wraps a non-cancelable AlertDialog that shows a loading layout with an optional message.
 * Everything is built in init, and only when a context is given. Without one, dialog and
 * messageView stay null, and show, dismiss and updateMessage change nothing. A message resource id
 * wins over the plain message string.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.m7ride.passengerapp.R

class LoadingDialog(
    private val context: Context? = null,
    private var messageRes: Int? = null,
    private var message: String? = null,
    @JvmField var onCancel: (() -> Unit)? = null
) {
    private var dialog: AlertDialog? = null
    private var messageView: TextView? = null

    init {
        if (context != null) {

            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val container = layoutInflater
                .inflate(R.layout.layout_loading_dialog, null)
            messageView = container.findViewById(R.id.layout_loading_dialog_text)
            val resolvedMessage = resolveMessage()
            if (resolvedMessage != null) {
                messageView?.text = resolvedMessage
            }

            val dialogBuilder = AlertDialog.Builder(context, R.style.LoadingDialogTheme)
            dialogBuilder.setView(container)
            dialogBuilder.setCancelable(false)
            // Back is handled only when the key is released, so one press runs onCancel once; the
            // dialog stays open unless onCancel closes it.
            dialogBuilder.setOnKeyListener(
                DialogInterface.OnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
                    val shouldConsumeEvent = keyCode == KeyEvent.KEYCODE_BACK &&
                        event.action == KeyEvent.ACTION_UP
                    if (shouldConsumeEvent) {
                        onCancel?.invoke()
                        true
                    } else {
                        false
                    }
                })
            dialog = dialogBuilder.create()
        }
    }

    /**
     * With messageRes set and a context present, the resource string is returned. With a null
     * messageRes or no context, it falls back to message, which may also be null.
     */
    fun resolveMessage(): String? {
        val resolvedMessage =
            messageRes
                .let { it -> if (it == null) null else context?.getString(it) }
                ?: message

        return resolvedMessage
    }

    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * If both arguments are null, the stored values are cleared but the old text stays on screen.
     */
    fun updateMessage(messageRes: Int?, message: String?) {
        this.messageRes = messageRes
        this.message = message
        val resolvedMessage = resolveMessage()
        if (resolvedMessage != null) {
            messageView?.text = resolvedMessage
        }
    }
}
