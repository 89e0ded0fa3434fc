package app.notes.ui

import androidx.compose.runtime.Composer
import notes.NotesViewModel

class OfferContent(
    private val viewModel: NotesViewModel
) : Function2<Composer, Int, Unit> {

    /**
     * Same skip check as TextLabelContent: unchanged flags plus a skipping composer keep the prior
     * output.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        NoteDetails(viewModel.notesState, composer, 8)
    }
}
