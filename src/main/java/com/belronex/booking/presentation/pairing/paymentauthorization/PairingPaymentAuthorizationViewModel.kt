package com.belronex.booking.presentation.pairing.paymentauthorization

import analytics.AnalyticsTracker
import android.app.Application
import bookingstatus.BookingStatusSource
import app.booking.BookingStatusUseCase
import app.booking.BookingUseCase
import app.di2.DialogEvent2
import app.di2.PairingPaymentErrorEvent
import app.navigation.NavigationEventHandler
import app.payment.PaymentRedirectHandler
import app.paymentauthorization.PaymentAuthorizationViewModel

/**
 * Payment authorization of the paired ride. Hands every dependency to the base class; the completed
 * booking sends no tracking event of its own.
 */
class PairingPaymentAuthorizationViewModel(
    application: Application,
    loadBookingUseCase: BookingUseCase,
    authorizeUseCase: PaymentRedirectHandler,
    confirmPaymentUseCase: BookingStatusUseCase,
    statusUseCase: BookingStatusSource,
    onStartAction: suspend () -> Unit,
    onDismissRequestedAction: suspend () -> Unit,
    onErrorDismissedAction: suspend () -> Unit,
    onPreAuthErrorDismissedAction: suspend () -> Unit,
    messageSender: AnalyticsTracker,
    pollingEnabledUseCase: NavigationEventHandler
) : PaymentAuthorizationViewModel(
    application, loadBookingUseCase, authorizeUseCase, confirmPaymentUseCase, statusUseCase,
    onStartAction, onDismissRequestedAction, onErrorDismissedAction, onPreAuthErrorDismissedAction,
    messageSender, pollingEnabledUseCase
) {

    /** A refused authorization tells the passenger the Pair & Pay payment failed. */
    override val preAuthErrorState: DialogEvent2 = PairingPaymentErrorEvent(::onPreAuthErrorDismissed)

    override suspend fun trackOnBookingCompletion() = Unit
}
