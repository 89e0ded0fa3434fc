/*
 * Wraps a DateViewModel as a no-argument click callback that runs BookLaterConfirmedCoroutine on
 * the IO dispatcher within viewModelScope, so clearing the view model cancels it.
 */
package app.notes.ui

import androidx.lifecycle.viewModelScope
import booking3.DateViewModel
import booking3.BookLaterConfirmedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBookLaterConfirmedFunction(val receiver: DateViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) { BookLaterConfirmedCoroutine(receiver)() }
    }
}
