/*
 * An address-search screen for the delivery destination; the empty body leaves all behaviour to
 * AddressSearchFragment with this view model type.
 */
package com.belronex.booking.presentation.address.search

import address.search.AddressSearchFragment
import zallalin.SearchDeliveryDestinationAddressViewModel

class SearchDeliveryDestinationAddressFragment :
    AddressSearchFragment<SearchDeliveryDestinationAddressViewModel>(
        SearchDeliveryDestinationAddressViewModel::class.java
    )
