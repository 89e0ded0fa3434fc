/*
 * Awaits tracking of the dismiss-prompt confirm event, so the booking refresh starts only after
 * trackEventSuspend returns.
 */
package lanroza

import app.analytics.events.PairPayDismissPromptConfirmSelectedEvent
import app.presentation.common.trackEventSuspend

class OnConfirmDismissDialogContinuation(private val viewModel: LanroZaViewModelImpl): suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.tracker.trackEventSuspend(PairPayDismissPromptConfirmSelectedEvent)

        viewModel.refreshBooking()
    }
}
