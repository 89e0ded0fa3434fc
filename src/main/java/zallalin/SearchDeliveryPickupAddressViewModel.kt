/*
 * Address search for a delivery pickup, built the same way as the destination search. A chosen
 * pickup address is posted, stored through the select use case, and then followed by onFinished
 * and the pickup callback. Reloading suggestions records a pickup-viewed event.
 */
package zallalin

import address.AddressRepository
import address.search.SearchAddressViewModel
import analytics.AnalyticsTracker
import app.analytics.events.DeliveryFormPickupViewedEvent
import android.app.Application
import com.m7ride.passengerapp.R
import app.presentation.common.getString
import app.presentation.common.trackAsync
import usecase.LocationAddressesUseCase
import selection.SelectAddressUseCase

class SearchDeliveryPickupAddressViewModel(
    application: Application,
    locationAddressesUseCase: LocationAddressesUseCase,
    addressRepository: AddressRepository,
    private val selectPickupUseCase: SelectAddressUseCase,
    private val onPickupSelected: () -> Unit,
    private val analytics: AnalyticsTracker,
    private val onFinished: () -> Unit
) : SearchAddressViewModel(application, locationAddressesUseCase, addressRepository, onPickupSelected) {

    /**
     * The query is the delivery pickup title resource.
     */
    override fun getQuery() = getString(R.string.delivery_form_pickup_title)

    /**
     * onFinished runs before onPickupSelected, so the finishing step happens before the selection
     * callback fires.
     */
    override suspend fun onAddressSelected() {
        addressLiveData.postValue(selectedAddress)
        selectPickupUseCase.select(selectedAddress)
        onFinished()
        onPickupSelected()
    }

    /**
     * Does not reload anything itself; it only records the viewed event asynchronously.
     */
    override fun reloadSuggestions() {
        trackAsync(analytics, DeliveryFormPickupViewedEvent)
    }
}
