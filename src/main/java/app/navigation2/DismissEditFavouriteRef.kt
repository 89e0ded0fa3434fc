/*
 * Wraps the dismiss method of a FavouritesNavigator as a Function0<Unit>; the owner class and the
 * invoke call both name FavouritesNavigator, so the two must change together.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.favourites.FavouritesNavigator
import kotlin.jvm.internal.FunctionReference

internal class DismissEditFavouriteRef(
    receiver: FavouritesNavigator,
) : FunctionReference(
    0,
    receiver,
    FavouritesNavigator::class.java,
    "dismiss",
    "dismiss()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as FavouritesNavigator).dismiss()
    }
}
