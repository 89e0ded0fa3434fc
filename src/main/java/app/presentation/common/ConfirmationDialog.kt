/*
 * Builds an AlertDialog from a custom layout in which the icon, title, message and each of two
 * buttons is shown only when supplied; a string resource wins over plain text. All setup runs in
 * the constructor and only when a context is given. Without a context, dialog stays null and
 * showDialog only runs the shown callback. A button click runs its callback and then dismisses,
 * which also fires the dismiss callback if one was set.
 */
package app.presentation.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.m7ride.passengerapp.R

class ConfirmationDialog(

    val context: Context? = null,
    @DrawableRes icon: Int? = null,
    title: String? = null,
    @StringRes titleRes: Int? = null,
    message: String? = null,
    @StringRes messageRes: Int? = null,
    positiveString: String? = null,
    @StringRes positiveStringRes: Int? = null,
    negativeString: String? = null,
    @StringRes negativeStringRes: Int? = null,
    onPositiveCallback: (() -> Unit)? = null,
    onNegativeCallback: (() -> Unit)? = null,
    val onCancelledCallback: (() -> Unit)? = null,
    onDismissCallback: (() -> Unit)? = null,
    val onDialogShownCallback: (() -> Unit)? = null,
) {
    /**
     * Assigned at the end of init. The button listeners read it at click time, so it is set by
     * then.
     */
    var dialog: AlertDialog? = null

    init {
        context?.let { ctx ->
            val inflater =
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with a null root, so the root element's layout params are not applied here.
            val view = inflater.inflate(R.layout.layout_custom_confirmation_dialog, null)

            // View references
            val imageView: ImageView =
                view.findViewById(R.id.layout_custom_confirmation_dialog_image)
            val titleText: TextView =
                view.findViewById(R.id.layout_custom_confirmation_dialog_title)
            val messageText: TextView =
                view.findViewById(R.id.layout_custom_confirmation_dialog_message)
            val btnPositive: Button =
                view.findViewById(R.id.layout_custom_confirmation_dialog_positive_btn)
            val btnNegative: Button =
                view.findViewById(R.id.layout_custom_confirmation_dialog_negative_btn)
            val emptySpace: Space =
                view.findViewById(R.id.layout_custom_confirmation_dialog_button_space)

            val builder = AlertDialog.Builder(ctx)
            // 1) Icon image
            if (icon != null) {
                imageView.setImageResource(icon)
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }

            // 2) Title
            resolveText(titleRes, title)?.let { resolved ->
                titleText.text = resolved
                titleText.visibility = View.VISIBLE
            } ?: run {
                titleText.visibility = View.GONE
            }

            // 3) Message
            resolveText(messageRes, message)?.let { resolved ->
                messageText.text = resolved
                messageText.visibility = View.VISIBLE
            } ?: run {
                messageText.visibility = View.GONE
            }

            // 4) Positive button
            resolveText(positiveStringRes, positiveString)?.let { resolved ->
                btnPositive.text = resolved
                // positiveStringRes, or else positiveString, decides the label and whether this button is shown.
                btnPositive.visibility = View.VISIBLE
                // Runs the caller's action first and then closes the dialog. Closing fires the
                // dismiss listener, so a caller with both callbacks sees the positive callback,
                // then the dismiss callback.
                btnPositive.setOnClickListener {
                    onPositiveCallback?.invoke()
                    dialog?.dismiss()
                }
            } ?: run {
                btnPositive.visibility = View.GONE
            }

            // 5) Negative button
            resolveText(negativeStringRes, negativeString)?.let { resolved ->
                btnNegative.text = resolved
                // As with the positive button, negativeStringRes, or else negativeString, controls this button.
                btnNegative.visibility = View.VISIBLE
                btnNegative.setOnClickListener {
                    onNegativeCallback?.invoke()
                    dialog?.dismiss()
                }
            } ?: run {
                btnNegative.visibility = View.GONE
            }

            // 6) If both buttons exist, show the spacer
            if (btnNegative.visibility == View.VISIBLE && btnPositive.visibility == View.VISIBLE) {
                emptySpace.visibility = View.VISIBLE
            }

            // 7) Set the custom view
            builder.setView(view)

            // 9) Cancel listener
            onCancelledCallback?.let { callback ->
                builder.setOnCancelListener { callback.invoke() }
            }

            // Dismiss follows every close, including a cancel or a button click, so this callback
            // can fire alongside the others.
            onDismissCallback?.let { callback ->
                builder.setOnDismissListener { callback.invoke() }
            }


            // Right after creation the window background becomes a transparent inset of 18 dp,
            // converted with the system density (36 px at density 2.0).
            dialog = builder.create()
            // Remove default dialog background
            dialog?.window?.setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(Color.TRANSPARENT),
                    (18 * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
        }
    }

    // Utility to resolve text from resources or direct string
    fun resolveText(@StringRes resId: Int?, directText: String?): String? {
        // A resource id wins when it is set. For example, resId set with "Ok" gives the resource
        // string, resId null gives "Ok", and both null gives null, which hides the matching view.
        return resId?.let { context?.getString(it) } ?: directText
    }

    fun showDialog() {
        // The callback runs before show, even when dialog is null.
        onDialogShownCallback?.invoke()
        dialog?.show()
    }
}
