/*
 * Binds one BookingNavigator and exposes its goToOfferList as a function taking a DomainFleet.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import app.navigation.BookingNavigator
import com.belronex.core.domain.model.booking.DomainFleet
import kotlin.jvm.internal.FunctionReference

class RideNavigatorGoToOfferListRef(receiver: BookingNavigator) : FunctionReference(1, receiver, BookingNavigator::class.java, "goToOfferList", "goToOfferList(Lcom/belronex/core/domain/model/booking/DomainFleet;)V", 0), Function1<DomainFleet, Any> {
    /**
     * Each call forwards p1 to the receiver fixed at construction; nothing is stored between
     * calls.
     */
    override fun invoke(p1: DomainFleet) = (receiver as BookingNavigator).goToOfferList(p1)
}
