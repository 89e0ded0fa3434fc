/*
 * Wraps goToPaymentSelector of a fixed BookingNavigator as a no-argument function.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

class RideNavigatorGoToPaymentSelectorRef(receiver: BookingNavigator) : FunctionReference(0, receiver, BookingNavigator::class.java, "goToPaymentSelector", "goToPaymentSelector()V", 0), Function0<Unit> {
    /**
     * The stored receiver is cast back to BookingNavigator on every call.
     */
    override fun invoke() = (receiver as BookingNavigator).goToPaymentSelector()
}
