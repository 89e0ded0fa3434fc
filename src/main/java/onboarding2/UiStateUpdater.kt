package onboarding2

import androidx.lifecycle.Observer

/**
 * Rebuilds the continue button when the email field (0) or the loading tab (1) changes.
 */
class UiStateUpdater(private val viewModel: OnboardingEmailViewModel, private val source: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        viewModel.updateContinueButton()
    }
}
