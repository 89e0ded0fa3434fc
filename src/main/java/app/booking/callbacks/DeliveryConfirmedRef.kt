/*
 * Lets a BookingSheetController's suspending onDeliveryConfirmed be handed out as a suspend () ->
 * Unit callback tied to that controller.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingSheetController
import kotlin.jvm.internal.FunctionReference

class DeliveryConfirmedRef(
    receiver: BookingSheetController,
) : FunctionReference(
        1,
        receiver,
        BookingSheetController::class.java,
        "onDeliveryConfirmed",
        "onDeliveryConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    /**
     * Suspends until onDeliveryConfirmed completes, so it can only run inside a coroutine.
     */
    override suspend fun invoke() {
        (receiver as BookingSheetController).onDeliveryConfirmed()
    }
}
