@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

/**
 * Descriptor goToCustomFields()V must match the BookingNavigator method exactly.
 */
class RideNavigatorGoToCustomFieldsRef(receiver: BookingNavigator) : FunctionReference(0, receiver, BookingNavigator::class.java, "goToCustomFields", "goToCustomFields()V", 0), Function0<Unit> {
    override fun invoke() = (receiver as BookingNavigator).goToCustomFields()
}
