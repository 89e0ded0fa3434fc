/*
 * A no-argument callback that records WaitingForDriverPromptShownEvent through the view model's
 * tracker on every invocation.
 */
package renritro

import app.analytics.events.WaitingForDriverPromptShownEvent
import app.presentation.common.trackAsync

class WaitingPromptShownReference(private val receiver: AssigningDriverViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.trackAsync(receiver.navigator, WaitingForDriverPromptShownEvent)
    }
}
