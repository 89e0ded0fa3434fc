package app.booking.callbacks

import app.booking.flow.BookingNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class CustomFieldsDismissedRef(
    receiver: BookingNavigator,
) : FunctionReferenceImpl(0, receiver, BookingNavigator::class.java, "onCustomFieldsDismissed", "onCustomFieldsDismissed()V", 0), () -> Unit {
    /**
     * A plain call with no arguments, matching the 0 and the ()V descriptor.
     */
    override fun invoke() = (this.receiver as BookingNavigator).onCustomFieldsDismissed()
}
