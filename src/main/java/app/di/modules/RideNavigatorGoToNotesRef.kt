@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

/**
 * Parameterless void target; arity 0 and descriptor ()V must stay aligned.
 */
class RideNavigatorGoToNotesRef(receiver: BookingNavigator) : FunctionReference(0, receiver, BookingNavigator::class.java, "goToNotes", "goToNotes()V", 0), Function0<Unit> {
    override fun invoke() = (receiver as BookingNavigator).goToNotes()
}
