/*
 * Wraps goToFavouriteOptions of a fixed BookingNavigator as a one-argument function taking a
 * DomainFavourite.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingNavigator
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReference

class RideNavigatorGoToFavouriteOptionsRef(receiver: BookingNavigator) : FunctionReference(1, receiver, BookingNavigator::class.java, "goToFavouriteOptions", "goToFavouriteOptions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0), Function1<DomainFavourite, Any> {
    /**
     * Hands p1 through unchanged; the void descriptor makes the declared Any result Unit in
     * practice.
     */
    override fun invoke(p1: DomainFavourite) = (receiver as BookingNavigator).goToFavouriteOptions(p1)
}
