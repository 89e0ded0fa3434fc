package onboarding2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.BaseViewModelActivity
import app.di2.ViewModelFactory
import app.presentation.common.TabsViewModel

/**
 * Base of the onboarding steps: a fragment whose view model comes from the factory the host
 * activity injects when the fragment attaches.
 */
abstract class BaseOnboardingFragment<T : TabsViewModel>(private val viewModelClass: Class<T>) : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory<T>

    val viewModel: T by lazy { ViewModelProvider(this, viewModelFactory)[viewModelClass] }

    open val isBackEnabled: Boolean
        get() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as BaseViewModelActivity<*>).injectFragment(this)
    }
}
