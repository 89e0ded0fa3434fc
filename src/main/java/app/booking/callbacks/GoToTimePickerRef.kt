/*
 * Binds a BookingNavigator's goToTimePicker as a suspend function from one ZonedDateTime to a
 * DataResult<ZonedDateTime>, returning the navigator's result unchanged.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import app.result.DataResult
import org.threeten.bp.ZonedDateTime
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 counts the ZonedDateTime and the trailing Continuation in the signature string.
 */
class GoToTimePickerRef(
    receiver: BookingNavigator,
) : FunctionReferenceImpl(2, receiver, BookingNavigator::class.java, "goToTimePicker", "goToTimePicker(Lorg/threeten/bp/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (ZonedDateTime) -> DataResult<ZonedDateTime> {
    override suspend fun invoke(p1: ZonedDateTime) = (this.receiver as BookingNavigator).goToTimePicker(p1)
}
