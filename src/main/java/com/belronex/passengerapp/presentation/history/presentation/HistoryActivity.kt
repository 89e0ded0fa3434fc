package com.belronex.passengerapp.presentation.history.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.booking.DomainBooking
import com.m7ride.passengerapp.R
import app.binding.ActivityHistoryBinding
import app.di2.AppComponent
import app.di2.ViewModelFactory
import app.history.list.HistoryListBookingsFragment
import app.history.list.HistoryListCancelledBookingsFragment
import com.belronex.passengerapp.presentation.history.presentation.historylist.HistoryListFragment
import dagger.hilt.android.EntryPointAccessors
import history.HistoryViewModel
import historylist.HistoryListViewModel
import app.di2.BaseViewModelActivity as ViewModelActivity

class HistoryActivity : ViewModelActivity<HistoryViewModel>(HistoryViewModel::class.java) {

    lateinit var binding: ActivityHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_history, null, false
        )

        // Lets the layout's LiveData bindings observe and update while this activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        // Runs after the binding is set as content, so values the view model posts here reach the
        // layout.
        viewModel.initialize()

    }

    /** The list and its pages; a tapped ride opens its details, a pre-booked one its confirmation. */
    override fun injectFragment(fragment: Fragment) {
        val component = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
        when (fragment) {
            is HistoryListFragment -> fragment.viewModelFactory = ViewModelFactory { HistoryListViewModel(application) }
            is HistoryListBookingsFragment -> fragment.viewModelFactory = ViewModelFactory {
                component.historyListBookingsViewModel(::showDetails, ::showConfirmation) { booking, _ -> openBooking(booking) }
            }
            is HistoryListCancelledBookingsFragment -> fragment.viewModelFactory = ViewModelFactory {
                component.historyListCancelledBookingsViewModel()
            }
        }
    }

    private fun openBooking(booking: DomainBooking) {
        when {
            booking.isPastBooking() -> showDetails(booking)
            booking.preBookingTime != null -> showConfirmation(booking)
        }
    }

    private fun showDetails(booking: DomainBooking) = navigate(R.id.action_history_list_to_details, booking)

    private fun showConfirmation(booking: DomainBooking) = navigate(R.id.action_history_list_to_confirmation, booking)

    private fun navigate(action: Int, booking: DomainBooking) = runOnUiThread {
        (supportFragmentManager.findFragmentById(R.id.activity_history_nav_host) as NavHostFragment).navController
            .navigate(action, bundleOf("bookingId" to booking.id))
    }
}
