/*
 * Builds the same dismiss reference on FavouriteFlowCoordinator as DismissFavouriteFlowRef, with
 * matching owner, name, descriptor and arity, and forwards each invoke to that coordinator.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.favouriteflow.FavouriteFlowCoordinator
import kotlin.jvm.internal.FunctionReference

internal class DismissFavouriteScreenRef(
    receiver: FavouriteFlowCoordinator,
) : FunctionReference(
    0,
    receiver,
    FavouriteFlowCoordinator::class.java,
    "dismiss",
    "dismiss()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as FavouriteFlowCoordinator).dismiss()
    }
}
