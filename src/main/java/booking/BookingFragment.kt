package booking

import app.booking.ui.BookingViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.ViewModelFragment
import app.presentation.common.TabsViewModel

/**
 * A screen shown inside the booking activity's sheet. Besides its own view model it reaches the
 * activity's booking view model, which holds the map, markers and booking state.
 */
abstract class BookingFragment<T : TabsViewModel>(viewModelClass: Class<T>) :
    ViewModelFragment<T>(viewModelClass) {

    /**
     * The booking activity's view model (the same instance the activity holds), which has the map,
     * markers and booking state.
     */
    val bookingViewModel: BookingViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, mainViewModelProvider)[BookingViewModel::class.java]
    }

    val sharedViewModel: BookingViewModel
        get() = bookingViewModel
}
