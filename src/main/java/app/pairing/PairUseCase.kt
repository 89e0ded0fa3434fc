package app.pairing

import app.booking.state2.BookingState

/**
 * Books the paired ride with the chosen destination and payment method.
 */
interface PairUseCase {
    suspend fun execute(): BookingState
}
