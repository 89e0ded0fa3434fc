package web

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.di2.ViewModelFragment

/**
 * Base of the web page screen. A subclass that answers true from isBackHandled gets the system
 * back press in onBackPressed; otherwise back leaves the page through the view model.
 */
abstract class BaseWebFragment(viewModelClass: Class<WebPageViewModel>) :
    ViewModelFragment<WebPageViewModel>(viewModelClass) {

    open fun isBackHandled(): Boolean = false

    open fun onBackPressed() {
        viewModel.onExit()
    }

    /** The toolbar's back arrow: the same as the system back press. */
    fun navigateBack() {
        onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isBackHandled()) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() = onBackPressed()
                }
            )
        }
    }
}
