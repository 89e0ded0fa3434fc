/*
 * Supplies the shared address search screen with the pairing destination view model.
 */
package com.belronex.booking.presentation.pairing.finalization.destination

import address.search.AddressSearchFragment

class PairingDestinationFragment : AddressSearchFragment<PairingDestinationViewModel>(PairingDestinationViewModel::class.java)
