package booking

import androidx.lifecycle.Observer
import app.net.hideKeyboard
import app.net.showKeyboard
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment

/**
 * Keeps the keyboard in step with the code input: it is shown for the focused view while the input
 * is enabled and hidden while a code is being checked or resending is locked.
 */
class InputEnabledObserver(private val fragment: PairingCodeValidationFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val root = fragment.view ?: return
        if (value) {
            root.findFocus()?.showKeyboard()
        } else {
            root.hideKeyboard()
        }
    }
}
