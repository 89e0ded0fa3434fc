/*
 * Wraps a BookingNavigator as a no-argument callable. invoke calls onOfferListDismissed on it and
 * returns Unit, so the result fits the declared Any type.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class OnOfferListDismissedFunction(receiver: BookingNavigator) : FunctionReferenceImpl(0, receiver, BookingNavigator::class.java, "onOfferListDismissed", "onOfferListDismissed()V", 0), () -> Any {
    override fun invoke(): Any {
        (receiver as BookingNavigator).onOfferListDismissed()
        return Unit
    }
}
