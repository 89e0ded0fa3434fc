@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

/**
 * Non-suspend target: arity 0, and the descriptor ends in V for void.
 */
class RideNavigatorGoToAppSettingsRef(receiver: BookingNavigator) : FunctionReference(0, receiver, BookingNavigator::class.java, "goToAppSettings", "goToAppSettings()V", 0), Function0<Unit> {
    override fun invoke() = (receiver as BookingNavigator).goToAppSettings()
}
