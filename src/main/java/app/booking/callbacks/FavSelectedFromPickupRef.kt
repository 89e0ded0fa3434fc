package app.booking.callbacks

import app.booking.flow.BookingNavigator
import ys.j_2

/**
 * The constructor's 1 counts only the Continuation parameter listed in the descriptor.
 */
class FavSelectedFromPickupRef(
    receiver: BookingNavigator,
) : j_2(1, receiver, BookingNavigator::class.java, "onFavSelectedFromPickup", "onFavSelectedFromPickup(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Unit {
    override suspend fun invoke() = (this.receiver as BookingNavigator).onFavSelectedFromPickup()
}
