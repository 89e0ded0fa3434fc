@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.favouriteflow.EditFavouriteCoordinator
import kotlin.jvm.internal.FunctionReference

/**
 * Same target as BackFromEditLorneTiaRef. Instances bound to one receiver compare equal to
 * it.
 */
internal class BackFromEditLorneTiaPromptRef(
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
