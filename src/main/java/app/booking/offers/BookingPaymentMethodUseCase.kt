package app.booking.offers

import app.booking.submit.CurrentBookingDraft
import app.error.DomainError
import app.payment.methods.PaymentMethodsUseCase
import app.payment.selection.SelectPaymentMethodUseCase
import app.result.ActionResult
import app.result.DataResult
import com.belronex.core.data.model.payment.DomainPaymentMethod
import payment.PaymentRepository
import preferences.AppPreferences

/**
 * The payment method of the booking being put together: the one chosen for it, else the user's
 * selected method (SELECTED_PAYMENT_METHOD_ID) or first active one; none without any.
 */
class BookingPaymentMethodUseCase(
    private val draft: CurrentBookingDraft,
    private val paymentMethods: PaymentRepository,
    private val preferences: AppPreferences
) : PaymentMethodsUseCase, SelectPaymentMethodUseCase {

    override suspend fun execute(): DataResult<DomainPaymentMethod> {
        (draft.getBooking() as? DataResult.Success)?.data?.payment?.let { return DataResult.Success(it) }
        val methods = (paymentMethods.getPaymentMethods() as? DataResult.Success)?.data.orEmpty()
        val selected = (preferences.getString("SELECTED_PAYMENT_METHOD_ID") as? DataResult.Success)?.data
        return (methods.firstOrNull { it.id == selected } ?: methods.firstOrNull())?.let { DataResult.Success(it) }
            ?: DataResult.Failure(DomainError("No payment method"))
    }

    override suspend fun execute(paymentMethod: DomainPaymentMethod): ActionResult {
        val booking = (draft.getBooking() as? DataResult.Success)?.data
            ?: return ActionResult.Failure(DomainError("No booking to pay"))
        draft.handle(booking.copy(payment = paymentMethod))
        return ActionResult.Success
    }
}
