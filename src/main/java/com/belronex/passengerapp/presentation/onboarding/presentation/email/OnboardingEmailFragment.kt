/*
 * Shows the onboarding email step as a Compose EmailScreen driven by OnboardingEmailViewModel. The
 * fragment tells the model onEnter once its view exists and calls refresh on every resume. Because
 * onViewCreated comes before onResume in the fragment lifecycle, onEnter always runs before the
 * first refresh.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.cardentry.EmailScreen
import app.theme.PassengerAppTheme
import onboarding2.BaseOnboardingFragment
import onboarding2.OnboardingEmailViewModel

class OnboardingEmailFragment : BaseOnboardingFragment<OnboardingEmailViewModel>(
    OnboardingEmailViewModel::class.java
) {

    /**
     * Always reports back as enabled for this step.
     */
    override val isBackEnabled: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is thrown away. Only its side effects are kept, and the ComposeView
        // below is returned in its place.
        super.onCreateView(inflater, container, savedInstanceState)


        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    EmailScreen(viewModel = viewModel)
                }
            }
        }

    }


    override fun onResume() {
        super.onResume()
        // This also runs on the first resume, just after onEnter, so refresh may follow onEnter
        // immediately.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onEnter()
    }
}
