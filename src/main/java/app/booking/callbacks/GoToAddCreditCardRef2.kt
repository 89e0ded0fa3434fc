/*
 * Exposes goToAddCreditCard on one PairingView as a () -> Unit callback bound to that view.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference
import pairing.PairingView

class GoToAddCreditCardRef2(
    receiver: PairingView,
) : FunctionReference(
        0,
        receiver,
        PairingView::class.java,
        "goToAddCreditCard",
        "goToAddCreditCard()V",
        0,
    ),
    Function0<Unit> {
    /**
     * The cast always succeeds since only a PairingView can be passed in.
     */
    override fun invoke() {
        (receiver as PairingView).goToAddCreditCard()
    }
}
