package app.notes.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import ui.models.NotesModel
import ui.models.ToolbarModel
import notes.NotesViewModel
import app.cardentry.ScreenScaffold as StateScreen
import theme.AppTheme

/**
 * Returns null until a note has been emitted; callers turn that into an empty string.
 */
fun currentNote(state: State<NotesModel?>): NotesModel? {
    return state.value
}

/**
 * The note-to-driver screen: the toolbar (back and save) above the note field, in the app theme.
 */
@Composable
fun NotesScreen(notesViewModel: NotesViewModel) {
    // These defaults apply until the LiveData first emits: an empty toolbar model and all three
    // state flags false. Of TabsViewModel's flags, isEnabled stands for content (NotesViewModel
    // points it at nextEnabled, so the field shows from the start) and isVisible for error.
    val toolbarModel by notesViewModel.combinedState.observeAsState(ToolbarModel())
    val isLoading by notesViewModel.isLoading.observeAsState(false)
    val isContent by notesViewModel.isEnabled.observeAsState(false)
    val isError by notesViewModel.isVisible.observeAsState(false)
    AppTheme(isSystemInDarkTheme()) {
        StateScreen(
            isLoading,
            isContent,
            isError,
            toolbarModel,
        ) { OfferContent(notesViewModel)() }
    }
}

/**
 * The note field with its character count; NoteDetails draws it.
 */
@Composable
fun NoteInput(data: LiveData<NotesModel>) {
    NoteDetails(data)
}
