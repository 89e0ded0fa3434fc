@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import kotlin.jvm.internal.FunctionReference
import pairing.PairingView

/**
 * Zero-argument void call on PairingView; descriptor ()V must match goToDestination.
 */
class BookingRouterGoToDestinationRef(receiver: PairingView) : FunctionReference(0, receiver, PairingView::class.java, "goToDestination", "goToDestination()V", 0), Function0<Unit> {
    override fun invoke() = (receiver as PairingView).goToDestination()
}
