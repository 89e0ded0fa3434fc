package app.booking.ui

import androidx.lifecycle.Observer
import app.presentation.common.getString2
import app.ui.cell.ActionableTextModel
import app.ui.cell.IconModel
import com.m7ride.passengerapp.R
import notes.NotesViewModel
import ui.models.NotesModel
import ui.models.ToolbarModel

/**
 * Rebuilds the notes screen's toolbar for each notes state: the back arrow dismisses, and save
 * (enabled while next is) stores the notes.
 */
class CombinedStateObserver(private val viewModel: NotesViewModel) : Observer<NotesModel> {
    override fun onChanged(value: NotesModel) {
        viewModel.combinedState.value = ToolbarModel(
            title = viewModel.getString2(R.string.notes_to_driver_title),
            toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left, onClick = viewModel::requestDismiss),
            toolbarAction = ActionableTextModel(
                text = viewModel.getString2(R.string.notes_to_driver_button_save),
                enabled = viewModel.nextEnabled.value ?: true,
                onClick = viewModel::onNotesNextClick
            )
        )
    }
}
