/*
 * Binds a UserAddressesComponentViewModel so its non-suspending onFavouriteDeleted can be passed
 * as a () -> Unit callback; arity 0 matches its ()V descriptor.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.favourites2.UserAddressesComponentViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class FavouriteDeletedRef(
    receiver: UserAddressesComponentViewModel,
) : FunctionReference(
        0,
        receiver,
        UserAddressesComponentViewModel::class.java,
        "onFavouriteDeleted",
        "onFavouriteDeleted()V",
        0,
    ),
    Function0<Unit> {
    /**
     * Runs synchronously on the caller's thread and returns when onFavouriteDeleted does.
     */
    override fun invoke() {
        (receiver as UserAddressesComponentViewModel).onFavouriteDeleted()
    }
}
