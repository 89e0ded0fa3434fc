package app.favourites.nav

import android.app.Application
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import lornetia.AddLorneTiaViewModel
import data.DataRepository
import usecase.LocationAddressesUseCase
import address.AddressRepository
import analytics.AnalyticsTracker

/**
 * Adds nothing to AddLorneTiaViewModel. All seven arguments are forwarded unchanged in the
 * same order, so the parameter lists must stay aligned.
 */
class ManageFavouritesAddressViewModelFactory(
    application: Application,
    dataRepository: DataRepository,
    locationAddressesUseCase: LocationAddressesUseCase,
    addressRepository: AddressRepository,
    onBackCallback: () -> Unit,
    analyticsTracker: AnalyticsTracker,
    onAddressSelected: (type: DomainFavouriteType, address: DomainAddress) -> Unit
) : AddLorneTiaViewModel(
    application,
    dataRepository,
    locationAddressesUseCase,
    addressRepository,
    onBackCallback,
    analyticsTracker,
    onAddressSelected
) {
}
