package app.booking.callbacks

import app.booking.flow.BookingNavigator
import ys.j_2

class GoToLocationSettingsRef(
    receiver: BookingNavigator,
) : j_2(1, receiver, BookingNavigator::class.java, "goToLocationSettings", "goToLocationSettings(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Unit {
    /**
     * Suspends until the navigator returns; the 1 counts only the descriptor's Continuation.
     */
    override suspend fun invoke() = (this.receiver as BookingNavigator).goToLocationSettings()
}
