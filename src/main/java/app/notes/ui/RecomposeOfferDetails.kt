/*
 * Composer callback that redraws NoteDetails for the stored LiveData. It ignores the passed flags
 * and uses the stored ones with their lowest bit set.
 */
package app.notes.ui

import androidx.compose.runtime.Composer
import androidx.lifecycle.LiveData
import ui.models.NotesModel

class RecomposeOfferDetails(
    private val offerData: LiveData<NotesModel>,
    private val currentComposerFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        NoteDetails(offerData, composer, currentComposerFlags or 1)
    }
}
