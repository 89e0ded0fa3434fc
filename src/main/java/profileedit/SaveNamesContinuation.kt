/*
 * Runs the save of edited names as a suspend block over a CoroutineScope. It asks the view model's
 * namesSaver to validate the names, tracks the outcome, and then either closes the screen or posts
 * an error dialog event.
 */
package profileedit

import analytics.events.UpdateNameFailedEvent
import analytics.events.UpdateNameSucceededEvent
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.result.ActionResult
import editnames.EditNamesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserProfile
import kotlin.coroutines.Continuation

/** Saves the edited names: success closes the screen, failure shows the error dialog. */
class SaveNamesContinuation(
    private val viewModel: EditNamesViewModel,
    private val names: UserProfile,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both Success and RedirectResultSuccess count as saved; every other result, redirect
        // failures included, takes the failure branch.
        when (viewModel.namesSaver.validateUser(names)) {
            is ActionResult.Success, is ActionResult.RedirectResultSuccess -> {
                viewModel.analyticsTracker.track(UpdateNameSucceededEvent)
                // onCloseClick runs on Dispatchers.Main, while the failure branch uses LiveData's
                // postValue, which may be called from any thread.
                withContext(Dispatchers.Main) { viewModel.onCloseClick() }
            }
            else -> {
                viewModel.analyticsTracker.track(UpdateNameFailedEvent)
                viewModel.tripEvents.postValue(Resource(GenericDialogErrorEvent()))
            }
        }
    }
}
