package com.belronex.booking.presentation.pairing.finalization.payment

import android.app.Application
import app.features.CashOnlyUseCase
import app.payment.deletion.DeletePaymentMethodUseCase
import app.payment.fetching.FetchPaymentMethodsUseCase
import app.payment.methods.PaymentMethodListViewModel
import app.payment.selection.SelectPaymentMethodUseCase

/**
 * Payment method choice of the Pair & Pay offer. The list is fetched again when the sheet is
 * resumed again (back from adding a card) or a card is deleted, and adding a card is always offered.
 */
class LanroZaPaymentMethodViewModel(
    application: Application,
    fetchPaymentMethodsUseCase: FetchPaymentMethodsUseCase,
    selectPaymentMethodUseCase: SelectPaymentMethodUseCase,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCase,
    onPaymentMethodSelected: () -> Unit,
    onDismissed: () -> Unit,
    onAddCreditCard: () -> Unit,
    creditCardsDisabled: CashOnlyUseCase<Boolean>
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

    /** Whether the list was shown: the sheet's first resume follows its first fetch. */
    private var shown = false

    override fun reload() {
        if (shown) onEnter()
        shown = true
    }

    /** Selecting needs no preparation here; the base class stores the choice. */
    override fun onSelectionStarted() = Unit

    override fun onCardDeleted() = onEnter()

    /** Nothing to keep before the card form opens; the offer reloads its method on return. */
    override fun prepareAddCreditCard() = Unit

    override fun isAddCardEnabled(): Boolean = true
}
