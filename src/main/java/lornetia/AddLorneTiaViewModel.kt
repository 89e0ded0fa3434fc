/*
 * Specialises the favourite-address view model for adding a new address, with "add" screen titles
 * for each favourite type. When an address is saved, it hands the current favourite type and
 * selected address to an optional callback rather than posting them to LiveData. The base class
 * calls both overrides: titles from setFavouriteType or resetToCustomType, and onAddressSaved
 * after a tapped suggestion already has coordinates.
 */
package lornetia

import analytics.AnalyticsTracker
import android.app.Application
import app.net.withSelectedAddress
import app.presentation.common.getString
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.m7ride.passengerapp.R
import address.AddressRepository
import data.DataRepository
import usecase.LocationAddressesUseCase

abstract class AddLorneTiaViewModel(
    application: Application,
    favouritesRepository: DataRepository,
    addressSearchRepository: LocationAddressesUseCase,
    placesRepository: AddressRepository,
    onCloseCallback: (() -> Unit)?,
    analyticsTracker: AnalyticsTracker,
    private val onAddressSelected: ((DomainFavouriteType, DomainAddress) -> Unit)?,
) : LorneTiaViewModel(
    application, favouritesRepository, addressSearchRepository, placesRepository, onCloseCallback,
    analyticsTracker
) {

    override fun updateScreenTitle(favouriteType: DomainFavouriteType?) {
        // postValue rather than setValue, so the title can be set from whichever thread calls
        // setFavouriteType.
        titleLiveData.postValue(
            when (favouriteType) {
                DomainFavouriteType.HOME -> getString(R.string.favourite_add_screen_title_home)
                DomainFavouriteType.WORK -> getString(R.string.favourite_add_screen_title_work)
                else -> getString(R.string.favourite_add_screen_title_custom)
            }
        )
    }

    override fun onAddressSaved() {
        // Nothing happens when no callback was supplied; otherwise the lambda given to
        // withSelectedAddress forwards its type and address to the callback.
        onAddressSelected?.also { callback ->
            withSelectedAddress(favouriteType, selectedAddress) { type, address ->
                callback.invoke(type, address)
            }
        }
    }

}
