/*
 * Shows the details of one past booking. onCreateView reads the booking id from the navigation
 * arguments and starts loading its details in an IO coroutine. It then binds the view model to the
 * layout and wires up the toolbar, the action button, the receipt list and the map. The map
 * fragment follows the view model's receipt state, and each resume asks the view model to refresh.
 */
package com.belronex.passengerapp.presentation.history.presentation.historydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.m7ride.passengerapp.R
import app.binding.FragmentHistoryDetailsBinding
import historydetails.HistoryDetailsAdapter
import historydetails.HistoryDetailsClickListener
import app.history.details.HistoryDetailsFragmentArgs
import historydetails.HistoryDetailsFragmentBase
import app.history.details.HistoryDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.map.MapBaseFragment
import app.confirmation.MapStateObserver

class HistoryDetailsFragment : HistoryDetailsFragmentBase<HistoryDetailsViewModel>(HistoryDetailsViewModel::class.java) {

    lateinit var binding: FragmentHistoryDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_history_details, container, false)
        val navArgs: HistoryDetailsFragmentArgs by navArgs()
        val bookingId = navArgs.bookingId
        // Request state 2 is set before any load starts and is replaced with 1 below when there is
        // no booking id. postValue clears the view state asynchronously on the main thread.
        viewModel.setRequestState(2)
        viewModel.viewState.postValue(null)
        // Details are only loaded when a booking id was passed in the arguments
        val result = bookingId?.let {
            // result holds the launched Job, or null only when bookingId is null, and the check
            // below relies on that.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadHistoryDetails(it)
            }
        }

        if (result == null) {
            viewModel.setRequestState(1)
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener(HistoryDetailsClickListener(this, 0))

        binding.actionButton.setOnClickListener(HistoryDetailsClickListener(this, 1))

        binding.recyclerView.adapter = HistoryDetailsAdapter(viewModel::getReceiptDetails)

        // The layout must contain this map fragment; the unchecked cast throws if it is missing or
        // of another type.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.fragment_history_details_map) as MapBaseFragment
        viewModel.receiptState.observe(
            viewLifecycleOwner,
            MapStateObserver(mapFragment, 1)
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so a refresh also follows the initial load.
        viewModel.refresh()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
