@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

/**
 * Arity 0 matches goToCoupons()V; adding a parameter there requires updating both.
 */
class RideNavigatorGoToCouponsRef(receiver: BookingNavigator) : FunctionReference(0, receiver, BookingNavigator::class.java, "goToCoupons", "goToCoupons()V", 0), Function0<Unit> {
    override fun invoke() = (receiver as BookingNavigator).goToCoupons()
}
