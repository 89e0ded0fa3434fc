package app.booking.ui

import androidx.lifecycle.ViewModelProvider
import app.di2.ViewModelFactory
import app.di2.ViewModelFragment
import app.presentation.common.TabsViewModel
import kotlin.reflect.KClass

/**
 * A screen of the booking sheet: a ViewModelFragment that also reaches the booking activity's
 * BookingViewModel (map, pickup and sheet state). BookingActivity.injectFragment assigns
 * mainViewModelProvider when the fragment attaches; bookingViewModel then comes from the
 * activity's store, so it is the activity's own instance.
 */
abstract class BookingBaseFragment<T : TabsViewModel>(viewModelClass: Class<T>) :
    ViewModelFragment<T>(viewModelClass) {

    constructor(viewModelClass: KClass<T>) : this(viewModelClass.java)

    lateinit var mainViewModelProvider: ViewModelFactory<BookingViewModel>

    val bookingViewModel: BookingViewModel by lazy {
        ViewModelProvider(requireActivity(), mainViewModelProvider)[BookingViewModel::class.java]
    }
}
