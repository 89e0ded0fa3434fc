package app.prebooking

import analytics.AnalyticsTracker
import analytics.events.AddPaymentMethodSelectedEvent
import android.app.Application
import app.analytics.events.PaymentMethodSelected
import app.analytics.events.PaymentMethodsViewed
import app.features.CashOnlyUseCase
import app.payment.deletion.DeletePaymentMethodUseCase
import app.payment.fetching.FetchPaymentMethodsUseCase
import app.payment.methods.PaymentMethodListViewModel
import app.payment.selection.SelectPaymentMethodUseCase
import app.presentation.common.trackAsync

/**
 * Payment method list opened from the offer screen while a booking is being placed. It adds only
 * the booking screen's analytics to the shared list behaviour.
 */
class PrebookingViewModel(
    application: Application,
    fetchPaymentMethodsUseCase: FetchPaymentMethodsUseCase,
    selectPaymentMethodUseCase: SelectPaymentMethodUseCase,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCase,
    onPaymentMethodSelected: () -> Unit,
    onDismissed: () -> Unit,
    onAddCreditCard: () -> Unit,
    creditCardsDisabled: CashOnlyUseCase<Boolean>,
    private val tracker: AnalyticsTracker
) : PaymentMethodListViewModel(
    application,
    fetchPaymentMethodsUseCase,
    selectPaymentMethodUseCase,
    deletePaymentMethodUseCase,
    onPaymentMethodSelected,
    onDismissed,
    onAddCreditCard,
    creditCardsDisabled
) {

    override fun reload() {
        trackAsync(tracker, PaymentMethodsViewed)
    }

    override fun onSelectionStarted() {
        trackAsync(tracker, PaymentMethodSelected)
    }

    /**
     * The base class refetches the list after a deletion; the booking keeps no card state of its
     * own to clear.
     */
    override fun onCardDeleted() {}

    override fun prepareAddCreditCard() {
        trackAsync(tracker, AddPaymentMethodSelectedEvent)
    }

    override fun isAddCardEnabled(): Boolean = true
}
