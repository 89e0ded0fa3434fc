@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

/**
 * Mirrors the delivery date selection reference, but owned by BookingNavigator.
 */
class RideNavigatorGoToDateSelectionRef(receiver: BookingNavigator) : FunctionReference(0, receiver, BookingNavigator::class.java, "goToDateSelection", "goToDateSelection()V", 0), Function0<Unit> {
    override fun invoke() = (receiver as BookingNavigator).goToDateSelection()
}
