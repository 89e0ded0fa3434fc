/*
 * Adapts the suspend call BookingSheetController.goToDatePicker, which takes two ZonedDateTime
 * values, into a plain function whose third argument is the Continuation. invoke passes p1 and p2
 * through in order and starts the call uninterceptedly on p3.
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
 * Arity 3 counts both dates and the Continuation. The function yields the picker's DataResult, or
 * the suspension marker while it is pending.
 */
class GoToDatePickerFunction(receiver: BookingSheetController) : FunctionReferenceImpl(3, receiver, BookingSheetController::class.java, "goToDatePicker", "goToDatePicker(Lorg/threeten/bp/ZonedDateTime;Lorg/threeten/bp/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), (ZonedDateTime, ZonedDateTime, Continuation<DataResult<ZonedDateTime>>) -> Any? {
    override fun invoke(p1: ZonedDateTime, p2: ZonedDateTime, p3: Continuation<DataResult<ZonedDateTime>>): Any? {
        return (suspend { (receiver as BookingSheetController).goToDatePicker(p1, p2) }).startCoroutineUninterceptedOrReturn(p3)
    }
}
