package launcher

import android.app.Application
import app.logging.Logger
import app.navigation.FlowNavigator
import app.navigation.FlowUnavailableException
import app.presentation.common.TabsViewModel
import app.util.tag
import core.Flows
import data.DataRepository
import onboarding.OnboardingStatus
import onboarding.OnboardingStore

class LauncherViewModel(
    application: Application,
    private val dataRepository: DataRepository,
    private val onboardingStore: OnboardingStore,
    private val flowNavigator: FlowNavigator
) : TabsViewModel(application) {

    /**
     * Routes to login when nobody is signed in, else to the email onboarding until it has been
     * seen, else to booking. An onboarding status that cannot be read counts as not seen.
     */
    fun start() {
        val flow = when {
            dataRepository.currentSession() == null -> Flows.login
            onboardingStore.hasSeenEmailOnboarding() == OnboardingStatus.Seen -> Flows.booking
            else -> Flows.onboarding
        }
        try {
            flowNavigator.navigate(flow, null)
        } catch (e: FlowUnavailableException) {
            Logger.error(tag(), "Flow unavailable", e)
        }
    }
}
