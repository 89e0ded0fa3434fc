/*
 * Suspending function object that ignores its CoroutineScope argument and calls confirmBooking on
 * the given view model.
 */
package app.paymentauthorization

import kotlinx.coroutines.CoroutineScope

@Suppress("TYPE_ALIAS")
internal class BookingStatusConfirmBookingBlock(private val viewModel: PaymentAuthorizationViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.confirmBooking()
    }
}
