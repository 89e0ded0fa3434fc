/*
 * Exposes onDepartmentSubmitted on one app.booking.offer BookingViewModel, not the app.booking.ui
 * class of the same name, as a () -> Unit callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.booking.offer.BookingViewModel
import app.booking.offer.onDepartmentSubmitted
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class DepartmentSubmittedRef(
    receiver: BookingViewModel,
) : FunctionReference(
        0,
        receiver,
        BookingViewModel::class.java,
        "onDepartmentSubmitted",
        "onDepartmentSubmitted()V",
        0,
    ),
    Function0<Unit> {
    /**
     * Runs synchronously and returns once the handler does.
     */
    override fun invoke() {
        (receiver as BookingViewModel).onDepartmentSubmitted()
    }
}
