/*
 * After each edit, enables the positive button from the validator's result or, without a
 * validator, from non-empty text ("" disables, "a" enables). Does nothing while the dialog or
 * button is absent.
 */
package app.presentation.common

import android.content.DialogInterface
import android.text.Editable
import app.net.SimpleTextWatcher

class GenericInputWatcher(
    val owner: GenericInputDialog,
    val validator: ((String?) -> Boolean)?
) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        owner.dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled =
            when {
                (validator != null) -> validator.invoke(s?.toString())
                else -> s?.isNotEmpty() == true
            }
    }
}
