/*
 * Builds the pairing info selection screen by inflating a data-bound layout tied to the view model
 * and showing its pairing items in a list. The toolbar navigation button and the main button share
 * one click listener class, told apart only by index 0 or 1. Each resume asks the view model to
 * refresh, and destroying the fragment hides the keyboard.
 */
package com.belronex.booking.presentation.pairing.infoselection

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.ui.BookingBaseFragment
import app.databinding.FragmentPairingInfoSelectionBinding
import app.net.hideKeyboard
import com.m7ride.passengerapp.booking.R
import pairinfo.InfoSelectionClickListener
import pairinfo.PairingInfoAdapter
import pairinfo.PairingInfoSelectionViewModel

class PairingInfoSelectionFragment : BookingBaseFragment<PairingInfoSelectionViewModel>(PairingInfoSelectionViewModel::class.java) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: FragmentPairingInfoSelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pairing_info_selection,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener(InfoSelectionClickListener(this, DEFAULT_INDEX))
        binding.fragmentPairingInfoSelectionInput.apply {
            // Appends to the existing filters, so any filters set in the layout still apply.
            filters = filters + InputFilter.AllCaps()
        }
        binding.fragmentPairingInfoSelectionButton.setOnClickListener(InfoSelectionClickListener(this, DEFAULT_INDEX + 1))
        val adapter = PairingInfoAdapter {
            // Reads the current items on each call and returns an empty list until the LiveData
            // has a value.
            viewModel.pairingItems.value ?: listOf()
        }
        binding.fragmentPairingInfoSelectionList.adapter = adapter
        // The adapter reads the list on demand, so every new list only needs a redraw.
        viewModel.pairingItems.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.selectTab(3)
        return binding.root
    }

    override fun onDestroy() {
        // onDestroy can run before onCreateView set the binding, and reading an unset lateinit
        // would throw.
        if (::binding.isInitialized) {
            binding.root.hideKeyboard()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
