/*
 * Provides a zero-argument Function0<Unit> that calls dismissCoupons on the CouponsCoordinator
 * given to the constructor and stored as the reference's receiver.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.coupons.CouponsCoordinator
import kotlin.jvm.internal.FunctionReference

internal class DismissCouponsRef(
    receiver: CouponsCoordinator,
) : FunctionReference(
    0,
    receiver,
    CouponsCoordinator::class.java,
    "dismissCoupons",
    "dismissCoupons()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as CouponsCoordinator).dismissCoupons()
    }
}
