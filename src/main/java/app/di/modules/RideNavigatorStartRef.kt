/*
 * Exposes a bound BookingNavigator's suspending start as a Function2 taking DomainNavigationParams
 * and then the caller's Continuation.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.navigation.BookingNavigator
import com.belronex.core.domain.model.DomainNavigationParams
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

/**
 * Arity 2 is the params argument plus the Continuation the suspend method gains on the JVM.
 */
class RideNavigatorStartRef(receiver: BookingNavigator) : FunctionReference(2, receiver, BookingNavigator::class.java, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function2<DomainNavigationParams, Continuation<Unit>, Any> {
    /**
     * p1 is captured by the lambda; p2 is resumed if it suspends.
     */
    override fun invoke(p1: DomainNavigationParams, p2: Continuation<Unit>) = (suspend { (receiver as BookingNavigator).start(p1) }).startCoroutineUninterceptedOrReturn(p2)!!
}
