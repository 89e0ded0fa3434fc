/*
 * Binds one BookingNavigator and exposes its goToCreateFavourite as a function of a
 * DomainNavigationParams.CreateFavourite.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingNavigator
import com.belronex.core.domain.model.DomainNavigationParams
import kotlin.jvm.internal.FunctionReference

/**
 * The escaped \$ in the descriptor is the JVM separator for CreateFavourite nested in
 * DomainNavigationParams.
 */
class RideNavigatorGoToCreateFavouriteRef(receiver: BookingNavigator) : FunctionReference(1, receiver, BookingNavigator::class.java, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V", 0), Function1<DomainNavigationParams.CreateFavourite, Any> {
    override fun invoke(p1: DomainNavigationParams.CreateFavourite) = (receiver as BookingNavigator).goToCreateFavourite(p1)
}
