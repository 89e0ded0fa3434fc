/*
 * Forwards each new text to the current model's onTextChanged; a null model or callback drops it.
 */
package app.notes.ui

import androidx.compose.runtime.State
import ui.models.NotesModel

class TextChangeHandler(
    private val inputState: State<NotesModel?>
) : Function1<String, Unit> {

    override fun invoke(newText: String) {
        inputState.value?.onTextChanged?.invoke(newText)
    }
}
