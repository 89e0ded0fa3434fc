/*
 * Binds a FavouriteFlowCoordinator into a Function0<Unit> calling its onBackFromRendaTix;
 * BackFromRendaTixAddressRef uses the same name and descriptor but names EditFavouriteCoordinator
 * as owner.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.favouriteflow.FavouriteFlowCoordinator
import kotlin.jvm.internal.FunctionReference

internal class BackFromRendaTixRef(
    receiver: FavouriteFlowCoordinator,
) : FunctionReference(
    0,
    receiver,
    FavouriteFlowCoordinator::class.java,
    "onBackFromRendaTix",
    "onBackFromRendaTix()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as FavouriteFlowCoordinator).onBackFromRendaTix()
    }
}
