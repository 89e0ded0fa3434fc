/*
 * Booking variant of the payment authorization view model. It passes every dependency unchanged to
 * PaymentAuthorizationViewModel and changes only the completion tracking hook.
 */
package app.paymentauthorization

import android.app.Application
import analytics.AnalyticsTracker
import app.booking.BookingStatusUseCase
import app.booking.BookingUseCase
import app.navigation.NavigationEventHandler
import app.payment.PaymentRedirectHandler
import bookingstatus.BookingStatusSource

internal class BookingPaymentAuthorizationViewModel(
    application: Application,
    loadBookingUseCase: BookingUseCase,
    authorizeUseCase: PaymentRedirectHandler,
    statusUseCase: BookingStatusUseCase,
    bookingStatusSource: BookingStatusSource,
    onStartAction: suspend () -> Unit,
    onDismissRequestedAction: suspend () -> Unit,
    onErrorDismissedAction: suspend () -> Unit,
    onPreAuthErrorDismissedAction: suspend () -> Unit,
    messageSender: AnalyticsTracker,
    pollingEnabledUseCase: NavigationEventHandler
) : PaymentAuthorizationViewModel(application, loadBookingUseCase, authorizeUseCase, statusUseCase, bookingStatusSource, onStartAction, onDismissRequestedAction, onErrorDismissedAction, onPreAuthErrorDismissedAction, messageSender, pollingEnabledUseCase) {

    /**
     * The body is empty, so this variant sends no event from this hook. The delivery variant uses
     * the same hook to choose between two events.
     */
    override suspend fun trackOnBookingCompletion() {
    }
}
