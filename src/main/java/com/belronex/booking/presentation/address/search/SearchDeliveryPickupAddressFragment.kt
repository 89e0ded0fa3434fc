/*
 * An address-search screen for the delivery pickup; the empty body leaves all behaviour to
 * AddressSearchFragment with this view model type.
 */
package com.belronex.booking.presentation.address.search

import address.search.AddressSearchFragment
import zallalin.SearchDeliveryPickupAddressViewModel

class SearchDeliveryPickupAddressFragment :
    AddressSearchFragment<SearchDeliveryPickupAddressViewModel>(
        SearchDeliveryPickupAddressViewModel::class.java
    )
