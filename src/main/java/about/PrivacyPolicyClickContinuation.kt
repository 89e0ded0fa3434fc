/*
 * Records the privacy-policy event, then passes the privacy policy provider's URL to the view
 * model's open-URL callback.
 */
package about

import analytics.events.PrivacyPolicySelectedEvent

class PrivacyPolicyClickContinuation(private val viewModel: AboutViewModel) {

    suspend operator fun invoke() {
        viewModel.session.track(PrivacyPolicySelectedEvent)
        viewModel.apply {
            onOpenUrl(privacyPolicyProvider.get())
        }
    }
}
