/*
 * Records the app-feedback selection event, then hands the app feedback provider's value to the
 * view model's feedback callback.
 */
package about

import analytics.events.GiveAppFeedbackSelectedEvent

class AppFeedbackClickContinuation(private val viewModel: AboutViewModel) {

    suspend operator fun invoke() {
        viewModel.session.track(GiveAppFeedbackSelectedEvent)
        viewModel.apply {
            onFeedbackSelected(appFeedbackProvider.get())
        }
    }
}
