@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import pairing.PairingView
import kotlin.jvm.internal.FunctionReferenceImpl

class EndBookingFunction(receiver: PairingView) : FunctionReferenceImpl(0, receiver, PairingView::class.java, "end", "end()V", 0), () -> Any {
    override fun invoke(): Any {
        (receiver as PairingView).end()
        // Explicit Unit satisfies the Any return type.
        return Unit
    }
}
