/*
 * Bound, zero-argument function object on a DateViewModel that can also be called as a plain () ->
 * Unit.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.notes.ui

import androidx.lifecycle.viewModelScope
import booking3.DateViewModel
import booking3.ShowTimePickerCoroutine
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowTimePickerRef(receiver: DateViewModel) : FunctionReference(0, receiver, DateViewModel::class.java, "showTimePicker", "showTimePicker()V", 0), Function0<Unit> {
    override fun invoke() {
        val viewModel = this.receiver as DateViewModel
        // Returns right after launching on the main dispatcher; cancelling viewModelScope cancels
        // the pending work.
        viewModel.viewModelScope.launch(Dispatchers.Main) { ShowTimePickerCoroutine(viewModel)() }
    }
}
