/*
 * Records the fleet-feedback selection event, then hands the fleet feedback provider's value to
 * the view model's feedback callback.
 */
package about

import analytics.events.GiveFleetFeedbackSelectedEvent

class FleetFeedbackClickContinuation(private val viewModel: AboutViewModel) {

    suspend operator fun invoke() {
        viewModel.session.track(GiveFleetFeedbackSelectedEvent)
        viewModel.apply {
            onFeedbackSelected(fleetFeedbackProvider.get())
        }
    }
}
