/*
 * Holds the edit-favourite screen's state in LiveData and carries the navigation callbacks, use
 * cases, validator and analytics tracker that the save and delete steps reach through it. The
 * boolean flags start as false so observers see a defined value at once, while the event streams
 * start empty. Leaving the screen runs onBack, and refresh only records an analytics event on the
 * IO dispatcher.
 */
package app.presentation.editfavourite

import analytics.AnalyticsTracker
import android.app.Application
import analytics.events.FavouriteRefreshEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.Resource
import app.presentation.common.TabsViewModel
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.favouritevalidation.FavouriteValidator
import app.favourites.DeleteFavouriteUseCase
import app.savefavourite.SaveFavouriteUseCase

public class EditFavouriteViewModel(
    application: Application,
    public val onBack: () -> Unit,
    public val onSaved: () -> Unit,
    public val onDeleted: () -> Unit,
    public val onTypeSelected: (DomainFavouriteType) -> Unit,
    public val saveFavourite: SaveFavouriteUseCase,
    public val deleteFavourite: DeleteFavouriteUseCase,
    public val validator: FavouriteValidator,
    public val locationRepository: AnalyticsTracker
) : TabsViewModel(application) {
    public var name: MutableLiveData<String> = MutableLiveData<String>()
    public var address: MutableLiveData<String> = MutableLiveData<String>()
    public var loading : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    public var deleting : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    public var addressValid : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Save starts disabled; SaveChangesCoroutine sets it back to true after a failed save.
     */
    public var saveEnabled : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Receives SavedEvent or DeletedEvent, each wrapped in a Resource, once a save or delete
     * succeeds.
     */
    public var finishedEvent : MutableLiveData<Resource<FavouriteEvent>> = MutableLiveData<Resource<FavouriteEvent>>()

    public var navigationEvent : MutableLiveData<Resource<NavigationEvent>> = MutableLiveData<Resource<NavigationEvent>>()

    override fun onExit() {
        onBack()
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            locationRepository.track(FavouriteRefreshEvent)
        }
    }
}
