/*
 * Wraps EditFavouriteCoordinator.goToEditLorneTia as a Function1 taking a nullable
 * DomainFavouriteType, with arity 1 for that parameter; a null argument is forwarded as it is,
 * since invoke passes p1 straight through without checks.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.favouriteflow.EditFavouriteCoordinator
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.internal.FunctionReference

internal class GoToEditLorneTiaRef(
    receiver: EditFavouriteCoordinator,
) : FunctionReference(
    1,
    receiver,
    EditFavouriteCoordinator::class.java,
    "goToEditLorneTia",
    "goToEditLorneTia(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;)V",
    0,
), Function1<DomainFavouriteType?, Unit> {

    override fun invoke(p1: DomainFavouriteType?) {
        (receiver as EditFavouriteCoordinator).goToEditLorneTia(p1 = p1)
    }
}
