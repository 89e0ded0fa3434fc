package app.booking.callbacks

import app.booking.flow.BookingNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class NotesDismissedRef(
    receiver: BookingNavigator,
) : FunctionReferenceImpl(0, receiver, BookingNavigator::class.java, "onNotesDismissed", "onNotesDismissed()V", 0), () -> Unit {
    /**
     * A non-suspending call; it matches the 0 and the ()V descriptor.
     */
    override fun invoke() = (this.receiver as BookingNavigator).onNotesDismissed()
}
