package com.belronex.booking.presentation.address.search

import zallalin.SearchDeliveryDestinationAddressViewModel

/**
 * Only fixes the view model class; all screen behaviour comes from AddressSearchFragment.
 */
class SearchDeliveryDestinationAddressFragment :
    AddressSearchFragment<SearchDeliveryDestinationAddressViewModel>(
        SearchDeliveryDestinationAddressViewModel::class.java
    )
