/*
 * Lets callers run goToDeliveryTypeSelector on a fixed BookingSheetController through a plain
 * no-argument function.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingSheetController
import kotlin.jvm.internal.FunctionReference

class DeliveryNavigatorGoToDeliveryTypeSelectorRef(receiver: BookingSheetController) : FunctionReference(0, receiver, BookingSheetController::class.java, "goToDeliveryTypeSelector", "goToDeliveryTypeSelector()V", 0), Function0<Unit> {
    /**
     * Arity 0 and the ()V descriptor match this zero-argument, Unit-returning call.
     */
    override fun invoke() = (receiver as BookingSheetController).goToDeliveryTypeSelector()
}
