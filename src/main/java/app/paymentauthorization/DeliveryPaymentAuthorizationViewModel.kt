/*
 * Delivery variant of the payment authorization view model. It forwards every dependency to the
 * base class and keeps the AnalyticsTracker as a private property. It uses that tracker to report
 * which kind of delivery booking completed, choosing between a prebook confirmation event and an
 * immediate one.
 */
package app.paymentauthorization

import android.app.Application
import app.analytics.events.DeliveryFormConfirmationSucceededEvent
import app.analytics.events.DeliveryFormPrebookConfirmationSucceededEvent
import analytics.AnalyticsTracker
import app.booking.BookingStatusUseCase
import app.booking.BookingUseCase
import app.navigation.NavigationEventHandler
import app.payment.PaymentRedirectHandler
import bookingstatus.BookingStatusSource
import app.presentation.common.trackEventSuspend

internal class DeliveryPaymentAuthorizationViewModel constructor(
    application: Application, loadBookingUseCase: BookingUseCase,
    authorizeUseCase: PaymentRedirectHandler,
    statusUseCase: BookingStatusUseCase,
    bookingStatusSource: BookingStatusSource, onStartAction: suspend () -> Unit,
    onDismissRequestedAction: suspend () -> Unit,
    onErrorDismissedAction: suspend () -> Unit,
    onPreAuthErrorDismissedAction: suspend () -> Unit,
    private val authorizationRepository: AnalyticsTracker,
    pollingEnabledUseCase: NavigationEventHandler
) : PaymentAuthorizationViewModel(
    application, loadBookingUseCase, authorizeUseCase, statusUseCase,
    bookingStatusSource, onStartAction, onDismissRequestedAction, onErrorDismissedAction,
    onPreAuthErrorDismissedAction, authorizationRepository, pollingEnabledUseCase
) {

    /**
     * Sends at most one event per call, chosen from the last known booking state.
     */
    override suspend fun trackOnBookingCompletion() {
        // Reads lastBookingState once into a local, so the null check and the prebookingTime check
        // below see the same value.
        val booking = lastBookingState
        // With no booking state recorded yet, nothing is tracked.
        if (booking != null) {
            // Any non-null prebookingTime selects the prebook event; a null one selects the plain
            // confirmation event.
            if (booking.prebookingTime != null) {
                authorizationRepository.trackEventSuspend(event = DeliveryFormPrebookConfirmationSucceededEvent)
            } else {
                authorizationRepository.trackEventSuspend(event = DeliveryFormConfirmationSucceededEvent)
            }
        }
    }
}
