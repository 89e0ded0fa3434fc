/*
 * Picks and keeps the booking draft's payment method. Reading gathers the user's methods, the id
 * saved in preferences and the draft's own method, then falls back through them in that order;
 * choosing writes the method onto a copy of the draft.
 */
package app.booking.offers

import app.booking.submit.CurrentBookingDraft
import app.error.DomainError
import app.payment.SelectedPaymentMethodUseCase.Companion.SELECTED_PAYMENT_METHOD_ID
import app.payment.methods.PaymentMethodsUseCase
import app.payment.selection.SelectPaymentMethodUseCase
import app.result.ActionResult
import app.result.DataResult
import com.belronex.core.data.model.payment.DomainPaymentMethod
import payment.PaymentRepository
import preferences.AppPreferences

/**
 * The payment method of the booking being put together: the user's selected method
 * (SELECTED_PAYMENT_METHOD_ID), else the one the booking has, else the first active one; none without any.
 */
class BookingPaymentMethodUseCase(
    private val draft: CurrentBookingDraft,
    private val paymentMethods: PaymentRepository,
    private val preferences: AppPreferences
) : PaymentMethodsUseCase, SelectPaymentMethodUseCase {

    override suspend fun execute(): DataResult<DomainPaymentMethod> {
        // A failed fetch counts as no methods, which leaves the draft's own method as the only
        // candidate.
        val methods = (paymentMethods.getPaymentMethods() as? DataResult.Success)?.data.orEmpty()
        val selected = (preferences.getString(SELECTED_PAYMENT_METHOD_ID) as? DataResult.Success)?.data
        val current = (draft.getBooking() as? DataResult.Success)?.data?.payment
        // For example, with methods A and B, a saved id matching neither, and a draft paying by C,
        // the result is C; if the draft has no method, the result is A.
        return (methods.firstOrNull { it.id == selected } ?: current ?: methods.firstOrNull())?.let { DataResult.Success(it) }
            ?: DataResult.Failure(DomainError("No payment method"))
    }

    override suspend fun execute(paymentMethod: DomainPaymentMethod): ActionResult {
        val booking = (draft.getBooking() as? DataResult.Success)?.data
            ?: return ActionResult.Failure(DomainError("No booking to pay"))
        draft.handle(booking.copy(payment = paymentMethod))
        return ActionResult.Success
    }
}
