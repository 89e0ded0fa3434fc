/*
 * Deletes the favourite being edited. It switches to tab 2, then in a coroutine on the IO
 * dispatcher shows the delete loader, records an analytics event chosen by favourite type, and
 * calls the delete use case. Success posts DeletedEvent and runs onDeleted; failure returns to tab
 * 0 and shows the removal failure dialog. A completion handler then restores the default loader,
 * whether the job completed normally or failed.
 */
package app.presentation.editfavourite

import analytics.events.FavouriteCustomDeleteConfirmSelectedEvent
import analytics.events.FavouriteHomeDeleteConfirmSelectedEvent
import analytics.events.FavouriteWorkDeleteConfirmSelectedEvent
import androidx.lifecycle.viewModelScope
import app.di2.DefaultLoader
import app.di2.DeleteFavouriteLoader
import app.di2.FavouriteRemoveDialog
import app.net.Resource
import app.result.ActionResult
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch

public class DeleteFavouriteAction(private val fragment: EditFavouriteFragment) : () -> Unit {
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke() {
        fragment.viewModel.apply {
            val favourite = fragment.editViewModel.favourite.value
            // With no favourite loaded, the action does nothing, not even the tab switch.
            if (favourite != null) {
                selectTab(2)
                viewModelScope.launch(Dispatchers.IO) {
                    addressEvents.postValue(Resource(DeleteFavouriteLoader))

                    locationRepository.track(
                        when (favourite.type) {
                            DomainFavouriteType.HOME -> FavouriteHomeDeleteConfirmSelectedEvent
                            DomainFavouriteType.WORK -> FavouriteWorkDeleteConfirmSelectedEvent
                            else -> FavouriteCustomDeleteConfirmSelectedEvent
                        }
                    )
                    // Results other than the two redirect results are ignored, so only the loader
                    // restore below is visible.
                    when (deleteFavourite.deleteFavourite(favourite)) {
                        is ActionResult.RedirectResultSuccess -> {
                            finishedEvent.postValue(Resource(DeletedEvent))
                            onDeleted()
                        }
                        is ActionResult.RedirectResultFailure -> {
                            selectTab(0)
                            tripEvents.postValue(Resource(FavouriteRemoveDialog))
                        }
                        else -> Unit
                    }
                }.invokeOnCompletion(onCancelling = false, invokeImmediately = true) {
                    // Restore the default loader whatever the outcome of the delete
                    addressEvents.postValue(Resource(DefaultLoader))
                }
            }
        }
    }
}
