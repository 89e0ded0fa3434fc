@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.favouriteflow.EditFavouriteCoordinator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.internal.FunctionReference

/**
 * Same method name and signature as GoToRendaTixRef, but the owner class differs, so the
 * two never compare equal.
 */
internal class GoToRendaTixAddressRef(
    receiver: EditFavouriteCoordinator,
) : FunctionReference(
    2,
    receiver,
    EditFavouriteCoordinator::class.java,
    "goToRendaTix",
    "goToRendaTix(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;Lcom/belronex/core/domain/model/address/DomainAddress;)V",
    0,
), Function2<DomainFavouriteType, DomainAddress, Unit> {

    /**
     * The first argument is the favourite type and the second is the address.
     */
    override fun invoke(
        p1: DomainFavouriteType,
        p2: DomainAddress,
    ) {
        (receiver as EditFavouriteCoordinator).goToRendaTix(
            type = p1,
            address = p2,
        )
    }
}
