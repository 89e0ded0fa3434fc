package app.onboarding

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di2.AppComponent
import app.di2.BaseViewModelActivity
import app.di2.InjectedApplication
import app.di2.ViewModelFactory
import app.presentation.common.TabsViewModel
import app.steps.StepFlowCoordinator
import com.belronex.passengerapp.presentation.onboarding.presentation.email.OnboardingEmailFragment
import com.m7ride.passengerapp.R
import jalletor.JalleTorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base of the onboarding screen: a view-model activity that gives its steps their view models,
 * with itself as their step flow. A saved e-mail leads to the names step; saved names end the
 * onboarding (see [OnboardingState.load]).
 */
abstract class BaseOnboardingActivity<T : TabsViewModel>(viewModelClass: Class<T>) :
    BaseViewModelActivity<T>(viewModelClass), StepFlowCoordinator {

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.activity_onboarding_nav_host) as NavHostFragment).navController

    override fun injectFragment(fragment: Fragment) {
        val component = (application as InjectedApplication).generatedComponent() as AppComponent
        when (fragment) {
            is OnboardingEmailFragment -> fragment.viewModelFactory = ViewModelFactory {
                component.onboardingEmailViewModel(this)
            }
            is JalleTorFragment -> fragment.viewModelFactory = ViewModelFactory {
                component.namesViewModel(this)
            }
        }
    }

    /** The e-mail step leads to the names step; the names step ends the onboarding. */
    override suspend fun onStepCompleted() = withContext(Dispatchers.Main) {
        if (navController.currentDestination?.id == R.id.jalle_tor_fragment) {
            (viewModel as? OnboardingState)?.load()
            finish()
        } else {
            navController.navigate(R.id.jalle_tor_fragment)
        }
    }

    /** Back from the first step leaves the onboarding. */
    override fun goBack() = runOnUiThread {
        if (!navController.popBackStack()) finish()
    }
}
