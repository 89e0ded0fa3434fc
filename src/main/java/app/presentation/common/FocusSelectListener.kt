package app.presentation.common

import android.view.View
import android.widget.EditText

/**
 * Selects all of the field's text when it gains focus, so typing replaces it.
 */
class FocusSelectListener(private val editText: EditText) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) editText.selectAll()
    }
}
