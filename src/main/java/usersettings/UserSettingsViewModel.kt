/*
 * Loads the favourites on refresh and publishes them as list cells. Tab selection shows whether
 * the list is loading, loaded or failed. Taps on the cells leave through the injected create and
 * edit callbacks. Until refresh succeeds, favourites holds an empty list.
 */
package usersettings

import analytics.AnalyticsTracker
import analytics.events.FavouritesSettingsViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.favourite.FavouriteListActionViewModel
import app.favourite.FavouriteListCell
import app.favourite.FavouriteListItemViewModel
import app.presentation.common.TabsViewModel
import app.presentation.common.getDrawable
import app.presentation.common.getString2
import app.presentation.common.trackAsync
import app.result.DataResult
import com.belronex.core.domain.model.DomainNavigationParams
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.m7ride.passengerapp.R
import favourite.FavouriteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's settings: the favourites list. Home and work always take the first two rows (a
 * placeholder that adds one when missing), then the customs, then the action adding a custom one.
 * A favourite is handed on to be edited, a placeholder or the action to create one.
 */
class UserSettingsViewModel(
    application: Application,
    private val favouriteRepository: FavouriteRepository,
    private val onCreateFavourite: (DomainNavigationParams.CreateFavourite) -> Unit,
    private val onEditFavourite: (DomainNavigationParams.EditFavourite) -> Unit,
    private val analyticsTracker: AnalyticsTracker,
    val onCloseClick: () -> Unit
) : TabsViewModel(application) {

    /**
     * Starts as an empty list, so readers see no null before the first load.
     */
    val favourites = MutableLiveData<List<FavouriteListCell>>(emptyList())

    /**
     * Returns the current snapshot, or an empty list if the value is null.
     */
    fun getFavouritesList(): List<FavouriteListCell> = favourites.value.orEmpty()

    override fun refresh() {
        // The view event is tracked on every refresh, before the load starts.
        trackAsync(analyticsTracker, FavouritesSettingsViewedEvent)
        // Runs on the IO dispatcher, which is why results are posted rather than set.
        viewModelScope.launch(Dispatchers.IO) {
            // Tab 2 marks loading; after the fetch, tab 0 shows the list and tab 1 the failure.
            selectTab(2)
            // Asks for page 1 with MAX_PER_PAGE (20) entries, and no further page is requested.
            when (val result = favouriteRepository.fetchFavourites(1, MAX_PER_PAGE)) {
                is DataResult.Success -> {
                    val data = result.data
                    // The order is home, work, customs, then the add action, so with 3 customs the
                    // list has 6 cells.
                    favourites.postValue(
                        listOf(
                            presetItem(data.home, DomainFavouriteType.HOME),
                            presetItem(data.work, DomainFavouriteType.WORK)
                        ) + data.customs.map { favouriteItem(it, it.name, R.drawable.ic_favourites) } +
                            FavouriteListActionViewModel(
                                text = getString2(R.string.add_favourite_pick_destination_label),
                                onClick = { addFavourite(DomainFavouriteType.CUSTOM) }
                            )
                    )
                    selectTab(0)
                }
                is DataResult.Failure -> selectTab(1)
            }
        }
    }

    /**
     * Builds the home or the work row; any type other than HOME gets the work texts and icon.
     */
    private fun presetItem(favourite: DomainFavourite?, type: DomainFavouriteType): FavouriteListCell {
        val home = type == DomainFavouriteType.HOME
        val icon = if (home) R.drawable.ic_home else R.drawable.ic_business
        // A saved favourite gets the fixed home or work label instead of its own name. A missing
        // one gets an empty-state row that starts creating that type.
        return favourite?.let {
            favouriteItem(it, getString2(if (home) R.string.favourite_display_name_home else R.string.favourite_display_name_work), icon)
        } ?: FavouriteListItemViewModel(
            label = getString2(if (home) R.string.favourite_empty_state_title_home else R.string.favourite_empty_state_title_work),
            text = getString2(if (home) R.string.favourite_empty_state_subtitle_home else R.string.favourite_empty_state_subtitle_work),
            icon = getDrawable(icon),
            isAdded = false,
            onItemSelected = { addFavourite(type) }
        )
    }

    /**
     * Rows for saved favourites are marked as added, show the address description, and open the
     * editor with the whole favourite.
     */
    private fun favouriteItem(favourite: DomainFavourite, label: String?, icon: Int) = FavouriteListItemViewModel(
        id = favourite.id,
        label = label,
        text = favourite.address.description,
        icon = getDrawable(icon),
        isAdded = true,
        onItemSelected = { onEditFavourite(DomainNavigationParams.EditFavourite(favourite)) }
    )

    private fun addFavourite(type: DomainFavouriteType) {
        onCreateFavourite(DomainNavigationParams.CreateFavourite(type))
    }

    private companion object {
        const val MAX_PER_PAGE = 20
    }
}
