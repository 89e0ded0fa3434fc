/*
 * Holds the state of the confirm-favourite screen as LiveData that the layout binds to, together
 * with the chosen type and address. setupFavourite must run before a save. It stores type and
 * address, resets the tab, flags and error text, and posts a title, icon, address and display name
 * chosen per type. Repository, validator, tracker and the close and success callbacks are injected
 * here and used by FavouriteSaveAction and the fragment. refresh tracks a screen-view event on IO,
 * and onExit forwards to onClose.
 */
package rendatix

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events.FavouriteScreenViewedEvent
import app.presentation.common.TabsViewModel
import app.presentation.common.getDrawable
import app.presentation.common.getFormattedString
import app.presentation.common.getString2
import app.net.Resource
import analytics.AnalyticsTracker
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.m7ride.passengerapp.R
import favourite.FavouriteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.favouritevalidation.FavouriteNameValidator
import app.favouritevalidation.FavouriteValidator

/**
 * Implement generic behavior for manipulation of favourite.
 */
abstract class RendaTixViewModel(
    application: Application,
    val favouriteRepository: FavouriteRepository,
    val onClose: () -> Unit,
    val onSaveSuccess: () -> Unit,
    val analyticsTracker: AnalyticsTracker,
    val nameValidator: FavouriteValidator
) : TabsViewModel(application) {

    var titleText = MutableLiveData<String>()
    var iconDrawable = MutableLiveData<Drawable>()
    var addressText = MutableLiveData<String>()
    var displayNameText = MutableLiveData<String>()
    var errorText = MutableLiveData<String>()
    /**
     * The initial value is set synchronously through apply, so observers and bindings get false
     * before anything is posted.
     */
    var isNameValid = MutableLiveData<Boolean>().apply { value = false }
    var isSaving = MutableLiveData<Boolean>().apply { value = false }
    var isCustom = MutableLiveData<Boolean>().apply { value = false }

    // single event posted once the favourite has been saved
    var navigationEvents =
        MutableLiveData<Resource<SuccessMarker>>()


    /**
     * Both fields stay null until setupFavourite runs, and the name watcher checks
     * favouriteTypeDomain.
     */
    var addressDomain: DomainAddress? = null
    var favouriteTypeDomain: DomainFavouriteType? = null

    fun setupFavourite(type: DomainFavouriteType, address: DomainAddress) {
        this.favouriteTypeDomain = type
        this.addressDomain = address
        selectTab(0)
        // Every update in this method uses postValue, so the values reach observers later on the
        // main thread. Reading .value right after this call still returns the old values.
        isSaving.postValue(true)
        isNameValid.postValue(false)
        isCustom.postValue(type == DomainFavouriteType.CUSTOM)
        // The message is formatted with FavouriteNameValidator.MAX_LENGTH, so the limit it shows
        // follows the validator's constant.
        errorText.postValue(
            getFormattedString(
                R.string.favourite_detail_screen_name_error,
                FavouriteNameValidator.MAX_LENGTH.toString()
            )
        )
        titleText.postValue(
            when (type) {
                DomainFavouriteType.HOME -> getString2(R.string.favourite_add_screen_title_home)
                DomainFavouriteType.WORK -> getString2(R.string.favourite_add_screen_title_work)
                DomainFavouriteType.CUSTOM -> getString2(R.string.favourite_add_screen_title_custom)
            }
        )
        iconDrawable.postValue(
            when (type) {
                DomainFavouriteType.HOME -> getDrawable(R.drawable.ic_home)
                DomainFavouriteType.WORK -> getDrawable(R.drawable.ic_business)
                DomainFavouriteType.CUSTOM -> getDrawable(
                    R.drawable.ic_favourites
                )
            }
        )
        addressText.postValue(address.description)
        displayNameText.postValue(
            when (type) {
                DomainFavouriteType.HOME -> getString2(R.string.favourite_display_name_home)
                DomainFavouriteType.WORK -> getString2(R.string.favourite_display_name_work)
                // A CUSTOM favourite starts with an empty name, which the user fills in through
                // the name field checked by the fragment's watcher.
                DomainFavouriteType.CUSTOM -> ""
            }
        )
    }

    override fun refresh() {
        // track the screen view event
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.track(FavouriteScreenViewedEvent)
        }
    }


    override fun onExit() {
        onClose()
    }

}
