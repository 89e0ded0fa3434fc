package com.belronex.booking.presentation.pairing.finalization.destination

import android.app.Application
import address.AddressRepository
import address.search.SearchAddressViewModel
import app.presentation.common.getString2
import com.m7ride.passengerapp.R
import selection.SelectAddressUseCase
import usecase.LocationAddressesUseCase

/**
 * Destination search of the Pair & Pay offer: the chosen address becomes the paired ride's
 * destination, then the offer is shown again.
 */
class PairingDestinationViewModel(
    application: Application,
    locationAddressesUseCase: LocationAddressesUseCase,
    addressRepository: AddressRepository,
    private val selectDestinationUseCase: SelectAddressUseCase,
    private val onDestinationSelected: () -> Unit
) : SearchAddressViewModel(application, locationAddressesUseCase, addressRepository, onDestinationSelected) {

    override fun getQuery(): String = getString2(R.string.destination_address_title)

    /**
     * Posts the address before storing it as the destination, and only then goes back.
     */
    override suspend fun onAddressSelected() {
        addressLiveData.postValue(selectedAddress)
        selectDestinationUseCase.select(selectedAddress)
        onDestinationSelected()
    }

    /**
     * Suggestions follow the text typed, so there is nothing to load before the first letter.
     */
    override fun reloadSuggestions() = Unit
}
