package app.notes.ui

import androidx.compose.runtime.Composable
import notes.NotesViewModel

/**
 * invoke lets an instance be called like a composable lambda drawing the notes of [viewModel].
 */
class OfferContent(
    private val viewModel: NotesViewModel
) {

    @Composable
    operator fun invoke() {
        NoteDetails(viewModel.notesState)
    }
}
