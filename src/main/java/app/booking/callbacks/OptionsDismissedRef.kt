/*
 * Makes onOptionsDismissed of one BookingNavigator usable as a () -> Unit callback bound to that
 * navigator.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class OptionsDismissedRef(
    receiver: BookingNavigator,
) : FunctionReference(
        0,
        receiver,
        BookingNavigator::class.java,
        "onOptionsDismissed",
        "onOptionsDismissed()V",
        0,
    ),
    Function0<Unit> {
    /**
     * Runs synchronously; the cast always succeeds because only a BookingNavigator is accepted.
     */
    override fun invoke() {
        (receiver as BookingNavigator).onOptionsDismissed()
    }
}
