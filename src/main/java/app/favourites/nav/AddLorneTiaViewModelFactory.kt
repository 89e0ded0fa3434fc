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
 * Adds nothing to AddLorneTiaViewModel. Every argument is forwarded unchanged and in the
 * same order, so the two parameter lists must stay aligned.
 */
class AddLorneTiaViewModelFactory(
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
