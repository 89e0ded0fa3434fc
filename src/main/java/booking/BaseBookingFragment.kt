package booking

import app.booking.ui.BookingViewModel
import app.di2.BaseViewModelActivity
import app.di2.ViewModelFragment
import app.presentation.common.TabsViewModel

/**
 * A screen shown inside the booking activity's sheet. Besides its own view model it reaches the
 * activity's booking view model, which holds the map, markers and booking state.
 */
abstract class BaseBookingFragment<T : TabsViewModel>(viewModelClass: Class<T>) :
    ViewModelFragment<T>(viewModelClass) {

    /**
     * The hosting activity's view model; only valid while attached to the booking activity.
     */
    val bookingViewModel: BookingViewModel
        get() = (requireActivity() as BaseViewModelActivity<*>).viewModel as BookingViewModel
}
