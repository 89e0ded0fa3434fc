/*
 * Wraps a BookingNavigator as a no-argument callable. invoke calls onDateDismissed on it and
 * returns Unit, so callers typed as () -> Any still receive a value.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class DateDismissedFunction(receiver: BookingNavigator) : FunctionReferenceImpl(0, receiver, BookingNavigator::class.java, "onDateDismissed", "onDateDismissed()V", 0), () -> Any {
    override fun invoke(): Any {
        (receiver as BookingNavigator).onDateDismissed()
        return Unit
    }
}
