@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import kotlin.jvm.internal.AdaptedFunctionReference

/** Adapts the non-suspending onBackFromPaymentAuthorizationOnPreAuthError to a suspend function type. */
class BackFromPreAuthErrorRef(
    receiver: BookingNavigator,
) : AdaptedFunctionReference(
        1,
        receiver,
        BookingNavigator::class.java,
        "onBackFromPaymentAuthorizationOnPreAuthError",
        "onBackFromPaymentAuthorizationOnPreAuthError()V",
        4,
    ),
    suspend () -> Unit {
    /**
     * Calls the plain method directly inside the suspend invoke; the ()V signature names a
     * non-suspending target.
     */
    override suspend fun invoke() {
        (receiver as BookingNavigator).onBackFromPaymentAuthorizationOnPreAuthError()
    }
}
