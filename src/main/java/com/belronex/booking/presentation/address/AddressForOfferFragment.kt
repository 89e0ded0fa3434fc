/*
 * An address screen for an offer that reuses AddressBaseFragment's view setup and then moves focus
 * to the field named in its navigation arguments.
 */
package com.belronex.booking.presentation.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import address.AddressBaseFragment
import address.AddressForOfferFragmentArgs
import address.AddressForOfferViewModel

class AddressForOfferFragment :
    AddressBaseFragment<AddressForOfferViewModel>(AddressForOfferViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The returned view is the inherited binding's root, so the base setup runs before it is
        // read.
        super.onCreateView(inflater, container, savedInstanceState)
        // navArgs reads the fragment's arguments lazily, on first access, and throws if the
        // arguments are null.
        val args: AddressForOfferFragmentArgs by navArgs()
        val viewModel = this.viewModel
        // The passed field decides which address input is active when the screen opens.
        viewModel.switchField(args.focusedField)
        return binding.root
    }
}
