/*
 * Turns goToSetDeliveryAddress on a fixed BookingSheetController into a no-argument function
 * value.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingSheetController
import kotlin.jvm.internal.FunctionReference

class DeliveryNavigatorGoToSetDeliveryAddressRef(receiver: BookingSheetController) : FunctionReference(0, receiver, BookingSheetController::class.java, "goToSetDeliveryAddress", "goToSetDeliveryAddress()V", 0), Function0<Unit> {
    /**
     * Returns Unit, matching the void descriptor given to the base class.
     */
    override fun invoke() = (receiver as BookingSheetController).goToSetDeliveryAddress()
}
