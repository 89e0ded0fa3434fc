@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

/**
 * Arity 0 must agree with the Function0 interface this class implements.
 */
class RideNavigatorGoToDepartmentsRef(receiver: BookingNavigator) : FunctionReference(0, receiver, BookingNavigator::class.java, "goToDepartments", "goToDepartments()V", 0), Function0<Unit> {
    override fun invoke() = (receiver as BookingNavigator).goToDepartments()
}
