/*
 * Gives a no-argument callback that forwards to onBackFromEditFavourite on the bound
 * EditFavouriteCoordinator, carrying the same owner, name and descriptor as
 * BackFromEditFavouriteScreenRef.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.favouriteflow.EditFavouriteCoordinator
import kotlin.jvm.internal.FunctionReference

internal class BackFromEditFavouriteSheetRef(
    receiver: EditFavouriteCoordinator,
) : FunctionReference(
    0,
    receiver,
    EditFavouriteCoordinator::class.java,
    "onBackFromEditFavourite",
    "onBackFromEditFavourite()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as EditFavouriteCoordinator).onBackFromEditFavourite()
    }
}
