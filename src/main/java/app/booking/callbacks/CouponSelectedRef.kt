/*
 * Binds a BookingViewModel as a no-argument callback whose invoke runs fetchCoupon and then the
 * updateFleetOptions extension, in that order, on that one receiver.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.booking.offer.BookingViewModel
import app.booking.offer.updateFleetOptions
import kotlin.jvm.internal.FunctionReferenceImpl

class CouponSelectedRef(
    receiver: BookingViewModel,
) : FunctionReferenceImpl(0, receiver, BookingViewModel::class.java, "onCouponSelected", "onCouponSelected()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as BookingViewModel).let {
            it.fetchCoupon()
            it.updateFleetOptions()
        }
    }
}
