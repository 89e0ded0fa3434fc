/*
 * Saves a new favourite; it is used as a function that takes a type and an address and drives the
 * LiveData of the shared RendaTixViewModel. Before the coroutine starts, it switches to tab 2,
 * posts the save loader and sets isSaving to false. On the IO dispatcher it tracks the analytics
 * event for the type, then saves the favourite with the current display name. Saved posts
 * SuccessMarker and calls onSaveSuccess. Failed and LimitReached go back to tab 0 and post a
 * failure dialog or a limit event. In every case, completion posts DefaultLoader.
 */
package rendatix

import analytics.events.FavouriteCustomSelectedEvent
import analytics.events.FavouriteHomeSelectedEvent
import analytics.events.FavouriteLimitDialogViewedEvent
import analytics.events.FavouriteWorkSelectedEvent
import androidx.lifecycle.viewModelScope
import app.di2.DefaultLoader
import app.di2.FavouriteAddFailureDialog
import app.di2.FavouriteLimitEvent
import app.di2.SaveFavouriteLoader
import app.net.Resource
import app.presentation.common.trackAsync
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import savefavourite.SaveFavouriteResult
import tracking.TrackingEvent

/**
 * It will handle the saving action of the new favourite.
 */
class FavouriteSaveAction(private val viewModel: RendaTixViewModel) :
    (DomainFavouriteType, DomainAddress) -> Any {

    override fun invoke(type: DomainFavouriteType, address: DomainAddress): Any {
        viewModel.selectTab(2)
        viewModel.addressEvents.postValue(Resource(SaveFavouriteLoader))
        viewModel.isSaving.postValue(false)
        // The returned Any is the launched Job. invokeOnCompletion also runs when the coroutine is
        // cancelled or throws, so the loader is always reset.
        return viewModel
            .viewModelScope
            .launch(Dispatchers.IO) {

                // This when must cover every DomainFavouriteType, so a new type needs its own
                // event here before the code compiles.
                val analyticsEvent: TrackingEvent = when (type) {
                    DomainFavouriteType.HOME -> FavouriteHomeSelectedEvent
                    DomainFavouriteType.WORK -> FavouriteWorkSelectedEvent
                    DomainFavouriteType.CUSTOM -> FavouriteCustomSelectedEvent
                }

                viewModel.analyticsTracker.track(analyticsEvent)

                // Reads the last value actually applied on the main thread. A postValue that is
                // still pending is not seen yet.
                val customName = viewModel.displayNameText.value
                when (val result =
                    viewModel.favouriteRepository.saveFavourite(
                        address = address,
                        type = type,
                        customName = customName
                    )) {
                    is SaveFavouriteResult.Saved -> {
                        viewModel.navigationEvents.postValue(Resource(SuccessMarker))
                        viewModel.onSaveSuccess()
                    }
                    is SaveFavouriteResult.Failed -> {
                        viewModel.run {
                            isSaving.postValue(true)
                            selectTab(0)
                            analyticsEvents.postValue(Resource(FavouriteAddFailureDialog))
                        }
                    }
                    is SaveFavouriteResult.LimitReached -> {
                        viewModel.run {
                            isSaving.postValue(true)
                            selectTab(0)
                            // The lambda passed to FavouriteLimitEvent tracks
                            // FavouriteLimitDialogViewedEvent through trackAsync, but only when
                            // something invokes it.
                            tripEvents.postValue(Resource(FavouriteLimitEvent {
                                viewModel.trackAsync(analyticsTracker, FavouriteLimitDialogViewedEvent)
                            }))
                        }
                    }
                }
            }.invokeOnCompletion {
            viewModel.addressEvents.postValue(Resource(DefaultLoader))
        }
    }

}
