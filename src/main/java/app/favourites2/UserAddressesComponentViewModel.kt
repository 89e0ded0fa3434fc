package app.favourites2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.AddressItemModel
import app.address.builder.AddressItemFactory
import app.address.AddressType
import com.belronex.core.domain.model.DomainNavigationParams
import favourites.AddFavouriteUseCase
import app.net.Resource
import app.presentation.common.TabsViewModel
import app.presentation.editfavourite.NavigationEvent
import app.presentation.common.getString2
import app.recents.RecentAddress
import app.result.DataResult
import app.settings.SettingsRepository
import app.summary.SummaryUseCase
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * User addresses component: home, work and custom favourites plus recent addresses
 */
class UserAddressesComponentViewModel(application: Application,
    private val favouritesUseCase: AddFavouriteUseCase,
    private val recentsUseCase: SummaryUseCase,
    private val settingsRepository: SettingsRepository,
    private val onAddFavourite: (createFavourite: DomainNavigationParams.CreateFavourite?) -> Unit,
    private val onFavouriteOptions: (fav: DomainFavourite) -> Unit
) : TabsViewModel(application) {

    private var fetchJob: Job? = null

    //events that get triggered from this ViewModel
    val errorEvent = MutableLiveData<Resource<SharedInstance>>()
    val favouriteSelectedEvent = MutableLiveData<Resource<DomainFavourite>>()
    val recentSelectedEvent = MutableLiveData<Resource<RecentAddress>>()
    val recentOptionsEvent = MutableLiveData<Resource<RecentAddress>>()

    var addFavouriteEvent = MutableLiveData<Resource<AddFavouriteEvent>>()
    var navigationEvent = MutableLiveData<Resource<NavigationEvent>>()

    //property changes
    val listItems = MutableLiveData<List<AddressItemModel>>()

    /**
     * Read only in buildItems, so a change shows after the next rebuild.
     */
    var listMode: DetailLevel = DetailLevel.SUMMARY

    //data
    private var homeFavourite: DomainFavourite? = null
    private var workFavourite: DomainFavourite? = null
    private var favourites = CopyOnWriteArrayList<DomainFavourite>()
    private var recentAddresses = CopyOnWriteArrayList<RecentAddress>()

    override fun refresh() {
        fetchUserAddresses()
    }

    /**
     * loads the home, work and custom favourites
     */
    private suspend fun loadFavourites() {
        val result = favouritesUseCase.fetch()
        // On failure the previous favourites are kept unchanged.
        if (result is DataResult.Success) {
            result.data.let {
                homeFavourite = it.home
                workFavourite = it.work

                favourites.clear()
                favourites.addAll(it.customs)
            }
        }
    }

    private suspend fun loadRecentAddresses() {
        val result = recentsUseCase()
        // On failure the previous recent addresses are kept unchanged.
        if (result is DataResult.Success) {
            recentAddresses.clear()
            recentAddresses.addAll(result.data.addresses)
        }
    }

    /**
     * loads favourites and recent addresses, then rebuilds the list items once the job completes
     */
    fun fetchUserAddresses() {
        // Completed jobs are kept, so later calls skip the network and only rebuild from cached
        // data; placeholder clicks and a deletion reset fetchJob to null to force a new fetch.
        if (fetchJob == null) {
            fetchJob = viewModelScope.launch(Dispatchers.IO) {
                loadFavourites()
                loadRecentAddresses()
            }
        }
        // invokeOnCompletion runs at once if the job has already finished, and also runs when the
        // job is cancelled.
        fetchJob?.invokeOnCompletion {
            buildItems()
            errorEvent.postValue(Resource(SharedInstance))
        }
    }

    /**
     * finds a favourite given an ID
     * @param id unique ID
     * @return the matching [DomainFavourite], or null
     */
    private fun findFavouriteById(id: String): DomainFavourite? {
        // Home and work may be null; the safe call below never lets a null entry match.
        val allFavs = listOf(homeFavourite, workFavourite) + favourites   //concatenate home, work and favourites

        // First match wins, searching home, then work, then custom favourites.
        return allFavs.find { it?.id == id }
    }

    /**
     * triggers the favourite selected event,
     * passing data to the caller / UI
     * @param id favourite's unique ID
     */
    private fun onFavouriteSelected(id: String) {
        findFavouriteById(id)?.also {
            favouriteSelectedEvent.postValue(Resource(it))
        }
    }

    /**
     * shows the options for a favourite
     * @param id ID
     */
    private fun onFavouriteOptionsSelected(id: String) {
        findFavouriteById(id)?.also {
            onFavouriteOptions(it)
        }
    }

    private fun buildItems() {
        val items = arrayListOf<AddressItemModel>()

        if (listMode == DetailLevel.FULL) {
            val header = AddressItemFactory.header(getString2(R.string.favourites_label))
            items.apply {
                add(header)
            }
        }

        //home
        val homeItem = AddressItemFactory.favouriteItem(homeFavourite, getString2(R.string.favourite_display_name_home),
                { onFavouriteSelected(it) },
                { onFavouriteOptionsSelected(it) }
            )?: run {  //placeholder when there is no home favourite
            AddressItemFactory.placeholderItem(getString2(R.string.favourite_empty_state_title_home),
                getString2(R.string.favourite_empty_state_subtitle_home),
                AddressType.ADD_PRESET) {
                    // Clearing the job makes the next fetchUserAddresses call reload, so the newly
                    // added home favourite can appear.
                    fetchJob = null
                    onAddFavourite(DomainNavigationParams.CreateFavourite(DomainFavouriteType.HOME))
                }
        }
        // Home and then work always fill the first two rows (after the header in FULL mode),
        // either as a favourite or as a placeholder.
        items.add(homeItem)

        //work
        val workItem = AddressItemFactory.favouriteItem(workFavourite, getString2(R.string.favourite_display_name_work),
            { onFavouriteSelected(it) },
            { onFavouriteOptionsSelected(it) }
        )?: run {  //placeholder when there is no work favourite
            AddressItemFactory.placeholderItem(getString2(R.string.favourite_empty_state_title_work),
                    getString2(R.string.favourite_empty_state_subtitle_work),
                    AddressType.ADD_PRESET) {  //add new favourite at 'work' address
                // Cleared so the next fetch reloads and picks up the new work favourite.
                fetchJob = null
                onAddFavourite(DomainNavigationParams.CreateFavourite(DomainFavouriteType.WORK))
            }
        }
        items.add(workItem)

        //custom favourites
        if(listMode == DetailLevel.FULL) {
            val favouriteItems = arrayListOf<AddressItemModel>()
            // Favourites for which favouriteItem returns null are left out.
            favourites.map {
                AddressItemFactory.favouriteItem(it, it.name,
                    { onFavouriteSelected(it) },
                    { onFavouriteOptionsSelected(it) }
                )?.also { favItem ->
                    favouriteItems.add(favItem)
                }
            }
            items.apply {
                addAll(favouriteItems)
            }
            items.apply {
                add(AddressItemFactory.placeholderItem(getString2(R.string.add_favourite_pick_destination_label),
                    null, AddressType.ADD_CUSTOM) {
                    // Cleared so the next fetch reloads and picks up the new custom favourite.
                    fetchJob = null
                    onAddFavourite(DomainNavigationParams.CreateFavourite(DomainFavouriteType.CUSTOM))
                })
            }
        }

        val recentItems = arrayListOf<AddressItemModel>()
        //recent items
        if(recentAddresses.isNotEmpty() && listMode == DetailLevel.FULL) {
            val recentHeader = AddressItemFactory.header(getString2(R.string.recents_label))
            recentItems.add(recentHeader)
            // Recents with no address or no description are skipped.
            val recents = recentAddresses.mapNotNull { recent ->
                recent.address?.description?.let { description ->
                    AddressItemFactory.suggestionItem(recent.id, R.drawable.ic_map_pin,
                            description,
                            onClick = { recentId ->
                                recentAddresses.find { it.id == recentId }?.also {
                                    recentSelectedEvent.postValue(Resource(it))
                                }
                            }
                        )
                }
            }
            recentItems.addAll(recents)
        }

        items.apply {
            addAll(recentItems)
        }

        // postValue because this runs from the completion handler, which may be off the main
        // thread.
        listItems.postValue(items)
    }

    /** A favourite was deleted elsewhere (its options sheet): the list is read again. */
    fun onFavouriteDeleted() {
        // Cleared so the fetch reloads, as the placeholder clicks do.
        fetchJob = null
        fetchUserAddresses()
    }
}
