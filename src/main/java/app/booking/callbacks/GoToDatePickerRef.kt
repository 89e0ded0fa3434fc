/*
 * Binds a BookingNavigator's goToDatePicker as a suspend function of two ZonedDateTime values
 * returning a DataResult<ZonedDateTime>, passing both arguments through in the same order.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import app.result.DataResult
import org.threeten.bp.ZonedDateTime
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 is the two ZonedDateTime parameters plus the Continuation in the signature string.
 */
class GoToDatePickerRef(
    receiver: BookingNavigator,
) : FunctionReferenceImpl(3, receiver, BookingNavigator::class.java, "goToDatePicker", "goToDatePicker(Lorg/threeten/bp/ZonedDateTime;Lorg/threeten/bp/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (ZonedDateTime, ZonedDateTime) -> DataResult<ZonedDateTime> {
    override suspend fun invoke(p1: ZonedDateTime, p2: ZonedDateTime) = (this.receiver as BookingNavigator).goToDatePicker(p1, p2)
}
