/*
 * Wraps a PairingView as a no-argument callable. invoke calls goToFinalization on it and then
 * returns Unit as its Any result.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import pairing.PairingView
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToFinalizationFunction(receiver: PairingView) : FunctionReferenceImpl(0, receiver, PairingView::class.java, "goToFinalization", "goToFinalization()V", 0), () -> Any {
    override fun invoke(): Any {
        (receiver as PairingView).goToFinalization()
        return Unit
    }
}
