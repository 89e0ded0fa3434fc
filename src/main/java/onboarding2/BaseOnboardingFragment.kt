package onboarding2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ViewModelFactory
import app.presentation.common.TabsViewModel

/**
 * Base of the onboarding steps: a fragment whose view model comes from the factory the host
 * activity injects.
 */
abstract class BaseOnboardingFragment<T : TabsViewModel>(private val viewModelClass: Class<T>) : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory<T>

    val viewModel: T by lazy { ViewModelProvider(this, viewModelFactory)[viewModelClass] }

    open val isBackEnabled: Boolean
        get() = true
}
