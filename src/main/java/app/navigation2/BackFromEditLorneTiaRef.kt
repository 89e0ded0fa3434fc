@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.favouriteflow.EditFavouriteCoordinator
import kotlin.jvm.internal.FunctionReference

/**
 * The name and signature strings must keep naming onBackFromEditLorneTia, the method that
 * invoke calls.
 */
internal class BackFromEditLorneTiaRef(
    receiver: EditFavouriteCoordinator,
) : FunctionReference(
    0,
    receiver,
    EditFavouriteCoordinator::class.java,
    "onBackFromEditLorneTia",
    "onBackFromEditLorneTia()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as EditFavouriteCoordinator).onBackFromEditLorneTia()
    }
}
