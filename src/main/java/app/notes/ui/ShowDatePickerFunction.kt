/*
 * Click callback for the date row that runs ShowDatePickerCoroutine in viewModelScope on
 * Dispatchers.Main, unlike the reset and confirm callbacks, which use IO.
 */
package app.notes.ui

import androidx.lifecycle.viewModelScope
import booking3.DateViewModel
import booking3.ShowDatePickerCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowDatePickerFunction(val receiver: DateViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.Main) { ShowDatePickerCoroutine(receiver)() }
    }
}
