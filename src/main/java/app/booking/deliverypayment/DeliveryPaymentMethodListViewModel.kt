package app.booking.deliverypayment

import analytics.AnalyticsTracker
import android.app.Application
import app.analytics.events.PaymentMethodSelected
import app.features.CashOnlyUseCase
import app.payment.deletion.DeletePaymentMethodUseCase
import app.payment.fetching.FetchPaymentMethodsUseCase
import app.payment.methods.PaymentMethodListViewModel
import app.payment.selection.SelectPaymentMethodUseCase
import app.presentation.common.trackAsync

/**
 * Payment method sheet of the delivery form. Listing, selecting and deleting stay in
 * PaymentMethodListViewModel; this class only reloads the list and tracks selections.
 */
class DeliveryPaymentMethodListViewModel(
    application: Application,
    fetchPaymentMethodsUseCase: FetchPaymentMethodsUseCase,
    selectPaymentMethodUseCase: SelectPaymentMethodUseCase,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCase,
    private val analyticsTracker: AnalyticsTracker,
    onPaymentMethodSelected: () -> Unit,
    onDismissed: () -> Unit,
    onAddCreditCard: () -> Unit,
    creditCardsDisabled: CashOnlyUseCase<Boolean>,
) : PaymentMethodListViewModel(
    application,
    fetchPaymentMethodsUseCase,
    selectPaymentMethodUseCase,
    deletePaymentMethodUseCase,
    onPaymentMethodSelected,
    onDismissed,
    onAddCreditCard,
    creditCardsDisabled,
) {

    /** Whether the list was shown: the sheet's first resume follows its first fetch. */
    private var shown = false

    /** Fetches the list again, e.g. on return from adding a card. */
    override fun reload() {
        if (shown) onEnter()
        shown = true
    }

    override fun onSelectionStarted() {
        trackAsync(analyticsTracker, PaymentMethodSelected)
    }

    override fun onCardDeleted() {}

    override fun prepareAddCreditCard() {}

    override fun isAddCardEnabled(): Boolean = true
}
