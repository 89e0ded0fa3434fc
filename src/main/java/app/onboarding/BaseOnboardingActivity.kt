package app.onboarding

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.di2.AppComponent
import app.di2.BaseViewModelActivity
import app.di2.InjectedApplication
import app.di2.ViewModelFactory
import app.presentation.common.TabsViewModel
import com.belronex.passengerapp.presentation.onboarding.presentation.email.OnboardingEmailFragment
import com.m7ride.passengerapp.R
import jalletor.JalleTorFragment

/**
 * Base of the onboarding screen: a view-model activity that gives its steps their view models.
 * A saved e-mail leads to the names step; saved names end the onboarding (see [OnboardingState.load]).
 */
abstract class BaseOnboardingActivity<T : TabsViewModel>(viewModelClass: Class<T>) :
    BaseViewModelActivity<T>(viewModelClass) {

    override fun injectFragment(fragment: Fragment) {
        val component = (application as InjectedApplication).generatedComponent() as AppComponent
        when (fragment) {
            is OnboardingEmailFragment -> fragment.viewModelFactory = ViewModelFactory {
                component.onboardingEmailViewModel(
                    { runOnUiThread { fragment.findNavController().navigate(R.id.jalle_tor_fragment) } },
                    { runOnUiThread { finish() } }
                )
            }
            is JalleTorFragment -> fragment.viewModelFactory = ViewModelFactory {
                component.namesViewModel(
                    { runOnUiThread { (viewModel as? OnboardingState)?.load(); finish() } },
                    { runOnUiThread { fragment.findNavController().popBackStack() } }
                )
            }
        }
    }
}
