/*
 * Address search for a delivery destination. A chosen address is first posted to observers, then
 * stored through the select use case. After that onFinished runs, and then the
 * onDestinationSelected callback, which is also passed to the superclass. Reloading suggestions
 * here only records a destination-viewed analytics event.
 */
package zallalin

import address.AddressRepository
import address.search.SearchAddressViewModel
import analytics.AnalyticsTracker
import app.analytics.events.DeliveryFormDestinationViewedEvent
import android.app.Application
import com.m7ride.passengerapp.R
import app.presentation.common.getString
import app.presentation.common.trackAsync
import usecase.LocationAddressesUseCase
import selection.SelectAddressUseCase

class SearchDeliveryDestinationAddressViewModel(
    application: Application,
    locationAddressesUseCase: LocationAddressesUseCase,
    addressRepository: AddressRepository,
    private val selectDestinationUseCase: SelectAddressUseCase,
    private val onDestinationSelected: () -> Unit,
    private val analytics: AnalyticsTracker,
    private val onFinished: () -> Unit
) : SearchAddressViewModel(application, locationAddressesUseCase, addressRepository, onDestinationSelected) {

    /**
     * The query is the delivery destination title resource.
     */
    override fun getQuery() = getString(R.string.delivery_form_destination_title)

    /**
     * The address is posted before it is selected, and the use case call is suspending, so the two
     * callbacks run only after it returns.
     */
    override suspend fun onAddressSelected() {
        addressLiveData.postValue(selectedAddress)
        selectDestinationUseCase.select(selectedAddress)
        onFinished()
        onDestinationSelected()
    }

    override fun reloadSuggestions() {
        trackAsync(analytics, DeliveryFormDestinationViewedEvent)
    }
}
