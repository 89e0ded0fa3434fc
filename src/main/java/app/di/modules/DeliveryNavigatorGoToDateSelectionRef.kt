/*
 * Binds one BookingSheetController and exposes its goToDateSelection as a no-argument function
 * returning Unit.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingSheetController
import kotlin.jvm.internal.FunctionReference

class DeliveryNavigatorGoToDateSelectionRef(receiver: BookingSheetController) : FunctionReference(0, receiver, BookingSheetController::class.java, "goToDateSelection", "goToDateSelection()V", 0), Function0<Unit> {
    /**
     * Casts the stored receiver, which the base class keeps untyped, back to
     * BookingSheetController.
     */
    override fun invoke() = (receiver as BookingSheetController).goToDateSelection()
}
