/*
 * Turns a reference to goToCreateFavourite, bound to one FavouritesNavigator, into a callable
 * (CreateFavourite) -> Unit that also records its arity, owner class, name and JVM signature.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import com.belronex.core.domain.model.DomainNavigationParams
import app.favourites.FavouritesNavigator
import kotlin.jvm.internal.FunctionReference

internal class GoToCreateFavouriteRef(navigator: FavouritesNavigator) : FunctionReference(
        1,
        navigator,
        FavouritesNavigator::class.java,
        "goToCreateFavourite",
        "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V",
        0
    ), (DomainNavigationParams.CreateFavourite) -> Unit {

    /**
     * The receiver is the navigator given to the constructor, so each call goes to that instance.
     */
    override fun invoke(
        p0: DomainNavigationParams.CreateFavourite
    ) = (receiver as FavouritesNavigator).goToCreateFavourite(p0)
}
