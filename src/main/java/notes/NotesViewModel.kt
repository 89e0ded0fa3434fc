/*
 * Backs the screen for a note to the driver: it loads the stored note on entry, keeps the text as
 * a NotesModel in notesState and saves it when the user taps next. Each edit goes through the
 * model's callback, which rebuilds the whole model, and combinedState passes every new model to
 * CombinedStateObserver. The save result decides between closing through the two callbacks and
 * posting an error dialog event.
 */
package notes

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.NoteToDriverSavedEvent
import app.analytics.events.NoteToDriverViewedEvent
import analytics.AnalyticsTracker
import app.booking.ui.CombinedStateObserver
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.presentation.common.TabsViewModel
import app.presentation.common.getString2
import app.presentation.common.trackAsync
import app.result.ActionResult
import app.result.DataResult
import app.validation6.StringValidator
import alravel.GetAlraVelUseCase
import alravel.UpdateNotesUseCase
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.models.NotesModel
import ui.models.ToolbarModel

class NotesViewModel(
    application: Application,
    private val repository : GetAlraVelUseCase,
    private val updateNotesUseCase: UpdateNotesUseCase,
    private val config: StringValidator,
    private val tracker : AnalyticsTracker,
    val onNextSuccess: () -> Unit,
    val onDismiss: () -> Unit
    ) : TabsViewModel(application) {

    val notesState: MutableLiveData<NotesModel> = MutableLiveData()

    /**
     * The getter reads nextEnabled at call time, so it works even though that field is declared
     * below; nextEnabled starts true and nothing here changes it.
     */
    override val isEnabled: MutableLiveData<Boolean>
        get() = nextEnabled

    val nextEnabled = MutableLiveData<Boolean>().apply {
        value = true
    }


    val combinedState = MediatorLiveData<ToolbarModel>().apply {
        addSource(notesState, CombinedStateObserver(this@NotesViewModel))
    }

    override fun onEnter() {
        // The load runs on IO, so postValue is used because setValue is main-thread only; a result
        // other than success posts nothing.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getNotes()
            if (result is DataResult.Success) {
                notesState.postValue(buildState(result.data))
            }
        }
    }


    override fun onExit() {
        onDismiss()
    }

    fun onNotesNextClick() {
        trackAsync(tracker, NoteToDriverSavedEvent)
        viewModelScope.launch(Dispatchers.IO) {
            // Sends null if the load never produced a state; the callbacks run on the IO thread,
            // and results other than the two handled do nothing.
            val actionResult = updateNotesUseCase.invoke(notesState.value?.text)
            if (actionResult is ActionResult.RedirectResultSuccess) {
                onNextSuccess.invoke()
                onDismiss.invoke()
            } else if (actionResult is ActionResult.Failure) {
                tripEvents.postValue(Resource(GenericDialogErrorEvent()))
            }
        }
    }

    override fun requestDismiss() {
        onDismiss.invoke()
    }

    fun buildState(text: String): NotesModel {
        // The counter is the text length over 140, so "hello" gives "5 / 140"; each edit posts a
        // freshly built model.
        return NotesModel(text, getString2(R.string.notes_to_driver_placeholder_text),
            "${text.length} / 140" , { newText ->
                notesState.postValue(buildState(newText))
            })
    }

    override fun refresh() {
        trackAsync(tracker, NoteToDriverViewedEvent)
    }

}
