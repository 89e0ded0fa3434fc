/*
 * Hosts the booking history flow. onCreate inflates the activity layout through data binding,
 * binds the shared HistoryViewModel to it and then initializes that view model. injectFragment
 * gives each screen of the flow a ViewModelFactory chosen by the fragment's type. Most of these
 * factories build their view model from the AppComponent entry point and pass it the history
 * coordinator. The list, cancelled-bookings and map screens are built without the coordinator.
 */
package com.belronex.passengerapp.presentation.history.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.m7ride.passengerapp.R
import app.binding.ActivityHistoryBinding
import app.di2.AppComponent
import app.di2.ViewModelFactory
import app.history.list.HistoryListBookingsFragment
import app.history.list.HistoryListCancelledBookingsFragment
import app.history.list.PageViewModelFactory
import app.map.MapBaseFragment
import app.map.MapViewModel
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryConfirmationFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.history.presentation.historydetails.HistoryDetailsFragment
import com.belronex.passengerapp.presentation.history.presentation.historydetails.rating.HistoryPlayStoreRatingDialogFragment
import com.belronex.passengerapp.presentation.history.presentation.historydetails.rating.HistoryRatingFragment
import com.belronex.passengerapp.presentation.history.presentation.historylist.HistoryListFragment
import dagger.hilt.android.EntryPointAccessors
import history.HistoryViewModel
import history.initialize
import historylist.HistoryListViewModel
import app.di2.BaseViewModelActivity as ViewModelActivity

class HistoryActivity : ViewModelActivity<HistoryViewModel>(HistoryViewModel::class.java) {

    lateinit var binding: ActivityHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent; setContentView below attaches its root as the activity's
        // content.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_history, null, false
        )

        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        // Runs on every onCreate, so a recreated activity initializes its view model again.
        viewModel.initialize()

    }

    /** The flow's screens, built by the app component; they move through the history's coordinator. */
    override fun injectFragment(fragment: Fragment) {
        // The component is looked up on every call. The coordinator is lazy, so it is requested
        // only when a branch passes it to a view model.
        val component = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
        val coordinator by lazy { component.historyCoordinator() }
        // Only the first matching branch runs, so a fragment matching several types gets the
        // earlier factory. Fragments of any other type get no factory here. Each factory holds a
        // lambda, so the view model is built only when the factory invokes it.
        when (fragment) {
            is HistoryListFragment -> fragment.viewModelFactory = ViewModelFactory { HistoryListViewModel(application) }
            is HistoryListBookingsFragment -> fragment.viewModelFactory = ViewModelFactory { component.historyListBookingsViewModel(coordinator) }
            is PageViewModelFactory -> fragment.viewModelFactory = ViewModelFactory { component.upcomingBookingsViewModel(coordinator) }
            is HistoryListCancelledBookingsFragment -> fragment.viewModelFactory = ViewModelFactory {
                component.historyListCancelledBookingsViewModel()
            }
            is HistoryDetailsFragment -> fragment.viewModelFactory = ViewModelFactory { component.historyDetailsViewModel(coordinator) }
            is MapBaseFragment -> fragment.viewModelFactory = ViewModelFactory { MapViewModel(application) }
            is HistoryRatingFragment -> fragment.viewModelFactory = ViewModelFactory { component.historyRatingViewModel(coordinator) }
            is HistoryPlayStoreRatingDialogFragment -> fragment.viewModelFactory = ViewModelFactory { component.historyPlayStoreRatingViewModel(coordinator) }
            is HistoryConfirmationFragment -> fragment.viewModelFactory = ViewModelFactory { component.historyConfirmationViewModel(coordinator) }
            is HistoryConfirmationCancellationReasonListBottomSheetFragment -> fragment.viewModelFactory =
                ViewModelFactory { component.historyCancellationReasonListViewModel(coordinator) }
        }
    }
}
