/*
 * Turns goToSetPickupAddress on a fixed BookingSheetController into a Function0 that callers can
 * hold and invoke.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingSheetController
import kotlin.jvm.internal.FunctionReference

class DeliveryNavigatorGoToSetPickupAddressRef(receiver: BookingSheetController) : FunctionReference(0, receiver, BookingSheetController::class.java, "goToSetPickupAddress", "goToSetPickupAddress()V", 0), Function0<Unit> {
    /**
     * The name and descriptor given to the base class describe exactly this call.
     */
    override fun invoke() = (receiver as BookingSheetController).goToSetPickupAddress()
}
