/*
 * Binds a BookingNavigator so that its goToAddressFromPickup can be passed around and called as a
 * suspend (AddressFieldType) -> Unit value.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import com.belronex.core.presentation.AddressFieldType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity 2 counts the AddressFieldType plus the Continuation that the signature string lists
 * after it.
 */
class AddressFromPickupRef(
    receiver: BookingNavigator,
) : FunctionReferenceImpl(2, receiver, BookingNavigator::class.java, "goToAddressFromPickup", "goToAddressFromPickup(Lcom/belronex/core/presentation/AddressFieldType;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (AddressFieldType) -> Unit {
    override suspend fun invoke(p1: AddressFieldType) = (this.receiver as BookingNavigator).goToAddressFromPickup(p1)
}
