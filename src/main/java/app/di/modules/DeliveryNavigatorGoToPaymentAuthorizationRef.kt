/*
 * Exposes goToPaymentAuthorization of one bound BookingSheetController as a function taking two
 * Strings.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingSheetController
import kotlin.jvm.internal.FunctionReference

class DeliveryNavigatorGoToPaymentAuthorizationRef(receiver: BookingSheetController) : FunctionReference(2, receiver, BookingSheetController::class.java, "goToPaymentAuthorization", "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V", 0), Function2<String, String, Any> {
    /**
     * Arguments keep their order, p1 first; the receiver was fixed when the reference was built.
     */
    override fun invoke(p1: String, p2: String) = (receiver as BookingSheetController).goToPaymentAuthorization(p1, p2)
}
