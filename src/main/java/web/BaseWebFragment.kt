package web

import androidx.activity.OnBackPressedCallback
import android.os.Bundle
import app.di2.ViewModelFragment

/**
 * Base of the web page screen: while the screen claims back presses, the system back goes to
 * onBackPressed.
 */
abstract class BaseWebFragment(viewModelClass: Class<WebPageViewModel>) :
    ViewModelFragment<WebPageViewModel>(viewModelClass) {

    abstract fun onBackPressed()

    open fun isBackHandled(): Boolean = false

    /** Leaves the page (the toolbar's back arrow). */
    fun navigateBack() = viewModel.onExit()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isBackHandled()) onBackPressed() else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }
}
