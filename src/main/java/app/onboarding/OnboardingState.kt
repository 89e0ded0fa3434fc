/*
 * A view model whose load reads the stored onboarding status and starts the booking flow only when
 * that status is Seen.
 */
package app.onboarding

import android.app.Application
import app.logging.Logger
import app.navigation.FlowNavigator
import app.navigation.FlowUnavailableException
import app.util.tag
import app.presentation.common.TabsViewModel
import core.Flows
import model.SimpleModel
import onboarding.OnboardingStatus
import onboarding.OnboardingStore

/**
 * The onboarding activity's state: once the email step has been seen, the user goes on to booking.
 */
class OnboardingState(
    application: Application,
    private val onboardingStore: OnboardingStore,
    private val flowNavigator: FlowNavigator
) : TabsViewModel(application), SimpleModel {

    fun load() {
        if (onboardingStore.hasSeenEmailOnboarding() == OnboardingStatus.Seen) {
            // A missing booking activity is logged and swallowed, so load never throws and the
            // activity's finish still runs after it.
            try {
                flowNavigator.navigate(Flows.booking, null)
            } catch (e: FlowUnavailableException) {
                Logger.error(tag(), "Flow unavailable", e)
            }
        }
    }
}
