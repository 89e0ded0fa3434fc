/*
 * Click callback for the reset button that runs ResetTimeCoroutine for the DateViewModel on the IO
 * dispatcher in viewModelScope.
 */
package app.notes.ui

import androidx.lifecycle.viewModelScope
import booking3.DateViewModel
import booking3.ResetTimeCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetTimeFunction(val receiver: DateViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) { ResetTimeCoroutine(receiver)() }
    }
}
