/*
 * Binds a BookingSheetController so its non-suspending onDeliveryTypeDismissed can be passed as a
 * () -> Unit callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingSheetController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class DeliveryTypeDismissedRef(
    receiver: BookingSheetController,
) : FunctionReference(
        0,
        receiver,
        BookingSheetController::class.java,
        "onDeliveryTypeDismissed",
        "onDeliveryTypeDismissed()V",
        0,
    ),
    Function0<Unit> {
    /**
     * The cast always succeeds because the constructor only accepts a BookingSheetController.
     */
    override fun invoke() {
        (receiver as BookingSheetController).onDeliveryTypeDismissed()
    }
}
