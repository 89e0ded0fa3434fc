/*
 * Builds an AlertDialog with a message, a text field and an optional title, hint and buttons, all
 * in the constructor and only when a context is given. A watcher on the field enables or disables
 * the positive button as the text changes, using the validator or, without one, non-empty text.
 * The positive button passes the field's current text to its callback.
 */
package app.presentation.common

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.m7ride.passengerapp.R

class GenericInputDialog(
    context: Context? = null,
    title: String? = null, @StringRes titleRes: Int? = null,
    message: String? = null, @StringRes messageRes: Int? = null,
    hint: String? = null, @StringRes hintRes: Int? = null,
    positiveString: String? = null, @StringRes positiveStringRes: Int? = null,
    onPositiveCallback: ((String?) -> Boolean)? = null,
    negativeString: String? = null, @StringRes negativeStringRes: Int? = null,
    onNegativeCallback: (() -> Unit)? = null,
    isAllCaps: Boolean = false,
    preSelectText: Boolean = false,
    validator: ((String?) -> Boolean)? = null,
    onDismissCallback: (() -> Unit)? = null,
    onCancelledCallback: (() -> Unit)? = null,
    val onDialogShownCallback: (() -> Unit)? = null
) {

    /**
     * Null when no context was given; the watcher reads it on every text change.
     */
    var dialog: AlertDialog? = null

    init {
        context?.let {

            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.layout_generic_input, null)

            val msg = view.findViewById<TextView>(R.id.layout_generic_input_message)
            // messageRes beats message; with neither, the message view is hidden.
            messageRes?.let {
                msg.text = context.getString(it)
                msg.visibility = View.VISIBLE

            } ?: message?.let {
                msg.text = it
                msg.visibility = View.VISIBLE

            } ?: run {
                msg.visibility = View.GONE
            }

            val textInputLayout = view.findViewById<TextInputLayout>(R.id.layout_generic_input_layout)

            val editText = view.findViewById<TextInputEditText>(R.id.layout_generic_input_text)

            // Replaces any inputType from the layout. The all-caps filter is appended after the
            // existing filters, so those filters stay in effect and inserted text is uppercased.
            if (isAllCaps == true) {
                editText.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                val currentFilters = editText.filters
                editText.filters = currentFilters + InputFilter.AllCaps()
            }

            // Here `this` is the dialog, because the lambda names its argument `it`. The button's
            // enabled state changes only after the first edit; until then it keeps its default.
            editText.addTextChangedListener(GenericInputWatcher(this, validator))
            if (preSelectText) {
                editText.onFocusChangeListener =
                    FocusSelectListener(editText)
                editText.requestFocus()
            }

            val builder = AlertDialog.Builder(context)
            builder.setView(view)

            // titleRes beats title; with neither, no title is set.
            titleRes?.let {
                builder.setTitle(it)
            } ?: run {
                title?.let {
                    builder.setTitle(it)
                }
            }

            // hintRes beats hint; with neither, the layout's hint stays.
            hintRes?.let {
                textInputLayout.hint = context.getString(it)
            } ?: run {
                hint?.let {
                    textInputLayout.hint = it
                }
            }

            // This button exists only when positiveStringRes is set. A click passes the field
            // text, possibly null, and the builder's default handling closes the dialog.
            positiveStringRes?.let {
                builder.setPositiveButton(it) { _, _ -> onPositiveCallback?.invoke(editText.text?.toString()) }
            }

            // Follows the same rule, keyed on negativeStringRes.
            negativeStringRes?.let {
                builder.setNegativeButton(it) { _, _ -> onNegativeCallback?.invoke() }
            }

            onCancelledCallback?.let { callback ->
                builder.setOnCancelListener { callback.invoke() }
            }

            onDismissCallback?.let { callback ->
                builder.setOnDismissListener { callback.invoke() }
            }

            // Created but not shown here.
            dialog = builder.create()
        }
    }
}
