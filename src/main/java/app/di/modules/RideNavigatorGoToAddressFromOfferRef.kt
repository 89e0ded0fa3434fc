/*
 * Exposes a bound BookingNavigator's suspending goToAddressFromOffer as a Function3: field type,
 * flag, then the caller's Continuation.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.navigation.BookingNavigator
import com.belronex.core.presentation.AddressFieldType
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

/**
 * Arity 3 counts the Continuation; in the descriptor Z is the Boolean parameter.
 */
class RideNavigatorGoToAddressFromOfferRef(receiver: BookingNavigator) : FunctionReference(3, receiver, BookingNavigator::class.java, "goToAddressFromOffer", "goToAddressFromOffer(Lcom/belronex/core/presentation/AddressFieldType;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function3<AddressFieldType, Boolean, Continuation<Unit>, Any> {
    /**
     * p1 and p2 are captured by the suspend lambda, and p3 receives its result if it suspends.
     */
    override fun invoke(p1: AddressFieldType, p2: Boolean, p3: Continuation<Unit>) = (suspend { (receiver as BookingNavigator).goToAddressFromOffer(p1, p2) }).startCoroutineUninterceptedOrReturn(p3)!!
}
