/*
 * Binds a BookingNavigator so its goToEditFavourite can be passed as a
 * (DomainNavigationParams.EditFavourite) -> Unit function; the $ in the descriptor is the JVM name
 * of that nested class.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import com.belronex.core.domain.model.DomainNavigationParams
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

class GoToEditFavouriteRef(
    receiver: BookingNavigator,
) : FunctionReference(
        1,
        receiver,
        BookingNavigator::class.java,
        "goToEditFavourite",
        "goToEditFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditFavourite;)V",
        0,
    ),
    Function1<DomainNavigationParams.EditFavourite, Unit> {
    /**
     * The parameters object is passed through unchanged to the bound navigator.
     */
    override fun invoke(p0: DomainNavigationParams.EditFavourite) {
        (receiver as BookingNavigator).goToEditFavourite(p0)
    }
}
