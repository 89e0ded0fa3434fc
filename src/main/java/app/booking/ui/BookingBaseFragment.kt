package app.booking.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di2.BaseViewModelActivity
import app.di2.ViewModelFactory
import app.events.observeDialogEvents
import app.presentation.common.TabsViewModel

/**
 * Base of the booking flow's screens. The host activity injects viewModelFactory (and
 * mainViewModelProvider, for the activity-wide BookingViewModel) when the fragment attaches.
 */
abstract class BookingBaseFragment<T : TabsViewModel>(private val viewModelClass: Class<T>) : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory<T>

    lateinit var mainViewModelProvider: ViewModelFactory<BookingViewModel>

    /**
     * Resolved through getViewModelStoreSafe, so a subclass returning the activity's store shares
     * the instance with the activity.
     */
    @get:JvmName("getViewModelLazy")
    val viewModel: T by lazy {
        ViewModelProvider(getViewModelStoreSafe(), viewModelFactory)[viewModelClass]
    }

    /**
     * The booking view model shared by every screen of the activity.
     */
    val sharedViewModel: BookingViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, mainViewModelProvider)[BookingViewModel::class.java]
    }

    fun getViewModel(): T = viewModel

    open fun getViewModelStoreSafe(): ViewModelStore = viewModelStore

    /**
     * Null keeps the activity's soft input mode.
     */
    open fun getSoftInputMode(): Int? = null

    open val isBackEnabled: Boolean
        get() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as BaseViewModelActivity<*>).injectFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's dialog events (its errors) show while the view is there.
        viewModel.observeDialogEvents(context, viewLifecycleOwner)
        if (!isBackEnabled) {
            // Swallows back presses while this view is shown.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {}
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        getSoftInputMode()?.let { activity?.window?.setSoftInputMode(it) }
    }
}
