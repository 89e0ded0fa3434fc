/*
 * Exposes a bound BookingNavigator's goToPaymentAuthorization as a function of two Strings, passed
 * in order.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

/**
 * Same name and descriptor as the PairingView and BookingSheetController variants; only the owner
 * class differs.
 */
class RideNavigatorGoToPaymentAuthorizationRef(receiver: BookingNavigator) : FunctionReference(2, receiver, BookingNavigator::class.java, "goToPaymentAuthorization", "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V", 0), Function2<String, String, Any> {
    override fun invoke(p1: String, p2: String) = (receiver as BookingNavigator).goToPaymentAuthorization(p1, p2)
}
