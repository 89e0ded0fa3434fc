/*
 * Wraps an EditFavouriteCoordinator as a zero-argument Function0<Unit> whose invoke calls
 * onBackFromEditFavourite; the base class keeps the receiver and the method's owner, name and
 * descriptor.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.favouriteflow.EditFavouriteCoordinator
import kotlin.jvm.internal.FunctionReference

internal class BackFromEditFavouriteScreenRef(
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
