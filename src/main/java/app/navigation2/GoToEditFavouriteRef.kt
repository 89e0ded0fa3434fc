/*
 * Adapts FavouritesNavigator.goToEditFavourite into a Function1 over
 * DomainNavigationParams.EditFavourite; the descriptor writes the nested class with a dollar sign,
 * escaped in the Kotlin string so it is not read as a template.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.favourites.FavouritesNavigator
import com.belronex.core.domain.model.DomainNavigationParams
import kotlin.jvm.internal.FunctionReference

internal class GoToEditFavouriteRef(
    receiver: FavouritesNavigator,
) : FunctionReference(
    1,
    receiver,
    FavouritesNavigator::class.java,
    "goToEditFavourite",
    "goToEditFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditFavourite;)V",
    0,
), Function1<DomainNavigationParams.EditFavourite, Unit> {

    override fun invoke(p1: DomainNavigationParams.EditFavourite) {
        (receiver as FavouritesNavigator).goToEditFavourite(params = p1)
    }
}
