package web

import androidx.activity.OnBackPressedCallback
import android.os.Bundle
import android.view.View
import app.di2.ViewModelFragment

/**
 * Base of the web page screen: the system back and the toolbar's navigation both go through
 * onBackPressed while isBackHandled says so.
 */
abstract class BaseWebFragment(viewModelClass: Class<WebPageViewModel>) :
    ViewModelFragment<WebPageViewModel>(viewModelClass) {

    abstract fun onBackPressed()

    open fun isBackHandled() = false

    fun navigateBack() {
        if (isBackHandled()) onBackPressed() else viewModel.onExit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = navigateBack()
            }
        )
    }
}
