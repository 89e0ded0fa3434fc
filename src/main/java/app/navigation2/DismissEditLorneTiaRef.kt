/*
 * Adapts EditFavouriteCoordinator.dismiss into a Function0<Unit>; DismissLorneTiaScreenRef and
 * DismissLorneTiaSheetRef pass identical owner, name and descriptor, so equality between them
 * rests on the bound receiver.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.favouriteflow.EditFavouriteCoordinator
import kotlin.jvm.internal.FunctionReference

internal class DismissEditLorneTiaRef(
    receiver: EditFavouriteCoordinator,
) : FunctionReference(
    0,
    receiver,
    EditFavouriteCoordinator::class.java,
    "dismiss",
    "dismiss()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as EditFavouriteCoordinator).dismiss()
    }
}
