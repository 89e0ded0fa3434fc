/*
 * Adapts the suspend call BookingSheetController.goToTimePicker, which takes one ZonedDateTime,
 * into a plain two-argument function ending in the Continuation. invoke passes p1 through and
 * starts the call uninterceptedly on p2.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.threeten.bp.ZonedDateTime
import kotlin.coroutines.Continuation
import app.result.DataResult
import app.navigation.BookingSheetController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 counts the date and the Continuation. The DataResult is returned directly, or the
 * suspension marker is returned while the picker is open.
 */
class GoToTimePickerFunction(receiver: BookingSheetController) : FunctionReferenceImpl(2, receiver, BookingSheetController::class.java, "goToTimePicker", "goToTimePicker(Lorg/threeten/bp/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), (ZonedDateTime, Continuation<DataResult<ZonedDateTime>>) -> Any? {
    override fun invoke(p1: ZonedDateTime, p2: Continuation<DataResult<ZonedDateTime>>): Any? {
        return (suspend { (receiver as BookingSheetController).goToTimePicker(p1) }).startCoroutineUninterceptedOrReturn(p2)
    }
}
