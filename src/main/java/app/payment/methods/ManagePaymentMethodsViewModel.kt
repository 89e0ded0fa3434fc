package app.payment.methods

import android.app.Application
import app.features.CashOnlyUseCase
import app.payment.fetching.PaymentMethods
import app.payment.model.CardPaymentMethod
import app.result.ActionResult
import app.result.DataResult
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import payment.PaymentMethodDataSource
import payment.PaymentRepository

/**
 * The menu's payment methods: the user's stored methods from the backend, where cards can be
 * deleted and a new card added. Nothing is chosen to pay with here (that happens when booking), so
 * no method shows as selected and a tap only marks it in the list.
 */
class ManagePaymentMethodsViewModel(
    application: Application,
    paymentRepository: PaymentRepository,
    dataSource: PaymentMethodDataSource,
    onDismissed: () -> Unit,
    onAddCreditCard: () -> Unit
) : PaymentMethodListViewModel(
    application,
    fetchPaymentMethodsUseCase = {
        when (val result = paymentRepository.getPaymentMethods()) {
            is DataResult.Success -> DataResult.Success(PaymentMethods(result.data.map {
                if (it.paymentMethodType in NOT_CARDS) it else CardPaymentMethod(it.id, it.paymentMethodType)
            }, null))
            is DataResult.Failure -> result
        }
    },
    selectPaymentMethodUseCase = { ActionResult.Success },
    deletePaymentMethodUseCase = { dataSource.deletePaymentMethod(it.id) },
    onPaymentMethodSelected = {},
    onDismissed = onDismissed,
    onAddCreditCard = onAddCreditCard,
    creditCardsDisabled = CashOnlyUseCase { false }
) {

    /** Fetches the list again, e.g. when a card was added. */
    override fun reload() = onEnter()

    override fun onSelectionStarted() {}

    override fun onCardDeleted() {}

    override fun prepareAddCreditCard() {}

    override fun isAddCardEnabled(): Boolean = true

    private companion object {
        val NOT_CARDS = setOf(
            DomainPaymentMethodType.GOOGLE_PAY, DomainPaymentMethodType.CASH,
            DomainPaymentMethodType.LEGACY_BUSINESS, DomainPaymentMethodType.BUSINESS_SOLUTION
        )
    }
}
