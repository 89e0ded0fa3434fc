/*
 * Saves a favourite from a coroutine. It shows the save loader, records a save event chosen by
 * favourite type, then calls the save use case and reacts to its result. Success posts SavedEvent
 * and then runs onSaved; failure re-enables save, returns to tab 0 and shows the save failure
 * dialog.
 */
package app.presentation.editfavourite

import analytics.events.FavouriteCustomSaveSelectedEvent
import analytics.events.FavouriteHomeSaveSelectedEvent
import analytics.events.FavouriteWorkSaveSelectedEvent
import app.di2.FavouriteSaveFailureDialog
import app.di2.SaveFavouriteLoader
import app.net.Resource
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.result.ActionResult

public class SaveChangesCoroutine(
    public val viewModel: EditFavouriteViewModel,
    public val favourite: DomainFavourite
) {

    public suspend fun run() {
        viewModel.addressEvents.postValue(Resource(SaveFavouriteLoader))
        viewModel.locationRepository.track(
            when (favourite.type) {
                DomainFavouriteType.HOME -> FavouriteHomeSaveSelectedEvent
                DomainFavouriteType.WORK -> FavouriteWorkSaveSelectedEvent
                else -> FavouriteCustomSaveSelectedEvent
            }
        )
        // Results other than the two redirect results change nothing, and nothing in this method
        // resets the loader.
        when (viewModel.saveFavourite(favourite)) {
            is ActionResult.RedirectResultSuccess -> {
                viewModel.finishedEvent.postValue(Resource(SavedEvent))
                viewModel.onSaved()
            }
            is ActionResult.RedirectResultFailure -> {
                // Save is enabled again so the user can retry.
                viewModel.saveEnabled.postValue(true)
                viewModel.selectTab(0)
                viewModel.tripEvents.postValue(Resource(FavouriteSaveFailureDialog))
            }
            else -> {}
        }
    }
}
