/*
 * Shows the onboarding names step as Compose content inside the fragment and tells the
 * NamesViewModel when the view is created and each time the screen resumes.
 */
package jalletor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.cardentry.NamesScreen
import app.theme.PassengerAppTheme
import onboarding2.BaseOnboardingFragment

/**
 * The onboarding names step: hosts the names screen for NamesViewModel.
 */
class JalleTorFragment : BaseOnboardingFragment<NamesViewModel>(NamesViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    NamesScreen(viewModel = viewModel)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. onEnter runs only once per view creation, and for the first
        // display it runs before this.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onEnter()
    }
}
