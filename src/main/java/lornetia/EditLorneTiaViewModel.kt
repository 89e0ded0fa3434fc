/*
 * Specialises the favourite-address view model for editing an existing favourite, with "edit"
 * titles for each type. A saved address is posted to selectedAddressLiveData before the optional
 * completion callback runs.
 */
package lornetia

import analytics.AnalyticsTracker
import android.app.Application
import app.presentation.common.getString
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.m7ride.passengerapp.R
import address.AddressRepository
import data.DataRepository
import usecase.LocationAddressesUseCase

internal class EditLorneTiaViewModel(
    application: Application,
    favouritesRepository: DataRepository,
    addressSearchRepository: LocationAddressesUseCase,
    placesRepository: AddressRepository,
    onCloseCallback: (() -> Unit)?,
    analyticsTracker: AnalyticsTracker,
    private val onEditCompleted: (() -> Unit)?,
) : LorneTiaViewModel(
    application, favouritesRepository, addressSearchRepository, placesRepository, onCloseCallback,
    analyticsTracker
) {

    override fun updateScreenTitle(favouriteType: DomainFavouriteType?) {
        titleLiveData.postValue(
            when (favouriteType) {
                DomainFavouriteType.HOME -> getString(R.string.favourite_edit_screen_title_home)
                DomainFavouriteType.WORK -> getString(R.string.favourite_edit_screen_title_work)
                else -> getString(R.string.favourite_edit_screen_title_custom)
            }
        )
    }

    override fun onAddressSaved() {
        // LorneTiaFragment observes this in SELECT_ADDRESS_MODE, so any posted value, including
        // null, makes the screen navigate up.
        selectedAddressLiveData.postValue(selectedAddress)
        // Runs right after the post is queued, so the callback may run before the fragment's
        // navigation does.
        onEditCompleted?.invoke()
    }

}
