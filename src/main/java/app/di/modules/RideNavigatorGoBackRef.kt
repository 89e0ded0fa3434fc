@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

/**
 * Descriptor goBack()V must stay in step with BookingNavigator.goBack's signature.
 */
class RideNavigatorGoBackRef(receiver: BookingNavigator) : FunctionReference(0, receiver, BookingNavigator::class.java, "goBack", "goBack()V", 0), Function0<Unit> {
    override fun invoke() {
        return (receiver as BookingNavigator).goBack()
    }
}
