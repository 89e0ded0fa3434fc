/*
 * Binds FavouriteFlowCoordinator.goToRendaTix as a Function2 taking a DomainFavouriteType and a
 * DomainAddress, with arity 2 for those two parameters and a descriptor listing them in the same
 * order.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.favouriteflow.FavouriteFlowCoordinator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.internal.FunctionReference

internal class GoToRendaTixRef(
    receiver: FavouriteFlowCoordinator,
) : FunctionReference(
    2,
    receiver,
    FavouriteFlowCoordinator::class.java,
    "goToRendaTix",
    "goToRendaTix(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;Lcom/belronex/core/domain/model/address/DomainAddress;)V",
    0,
), Function2<DomainFavouriteType, DomainAddress, Unit> {

    /**
     * Maps p1 to type and p2 to address by name, so the positional order here must match the
     * Function2 type arguments.
     */
    override fun invoke(
        p1: DomainFavouriteType,
        p2: DomainAddress,
    ) {
        (receiver as FavouriteFlowCoordinator).goToRendaTix(
            type = p1,
            address = p2,
        )
    }
}
