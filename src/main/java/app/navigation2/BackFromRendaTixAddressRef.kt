@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.favouriteflow.EditFavouriteCoordinator
import kotlin.jvm.internal.FunctionReference

/**
 * Reaches onBackFromRendaTix on EditFavouriteCoordinator, not the same-named method on
 * FavouriteFlowCoordinator.
 */
internal class BackFromRendaTixAddressRef(
    receiver: EditFavouriteCoordinator,
) : FunctionReference(
    0,
    receiver,
    EditFavouriteCoordinator::class.java,
    "onBackFromRendaTix",
    "onBackFromRendaTix()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as EditFavouriteCoordinator).onBackFromRendaTix()
    }
}
