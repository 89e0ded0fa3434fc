package app.booking.callbacks

import app.booking.flow.BookingNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class CouponsDismissedRef(
    receiver: BookingNavigator,
) : FunctionReferenceImpl(0, receiver, BookingNavigator::class.java, "onCouponsDismissed", "onCouponsDismissed()V", 0), () -> Unit {
    /**
     * A non-suspending call; the ()V descriptor takes no arguments, hence the 0.
     */
    override fun invoke() = (this.receiver as BookingNavigator).onCouponsDismissed()
}
