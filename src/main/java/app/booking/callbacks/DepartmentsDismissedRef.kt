/*
 * Makes a BookingNavigator's plain onDepartmentsDismissed usable as a () -> Unit callback bound to
 * that navigator; arity 0 matches its empty descriptor.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class DepartmentsDismissedRef(
    receiver: BookingNavigator,
) : FunctionReference(
        0,
        receiver,
        BookingNavigator::class.java,
        "onDepartmentsDismissed",
        "onDepartmentsDismissed()V",
        0,
    ),
    Function0<Unit> {
    /**
     * Returns when the handler returns; nothing suspends.
     */
    override fun invoke() {
        (receiver as BookingNavigator).onDepartmentsDismissed()
    }
}
