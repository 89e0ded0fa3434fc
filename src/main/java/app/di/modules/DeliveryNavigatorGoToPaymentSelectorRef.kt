/*
 * Wraps a bound BookingSheetController's goToPaymentSelector as a no-argument function.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingSheetController
import kotlin.jvm.internal.FunctionReference

class DeliveryNavigatorGoToPaymentSelectorRef(receiver: BookingSheetController) : FunctionReference(0, receiver, BookingSheetController::class.java, "goToPaymentSelector", "goToPaymentSelector()V", 0), Function0<Unit> {
    /**
     * Every invoke calls the same controller passed to the constructor, which this object keeps
     * referenced.
     */
    override fun invoke() = (receiver as BookingSheetController).goToPaymentSelector()
}
