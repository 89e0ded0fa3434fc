package app.booking.callbacks

import app.booking.flow.BookingNavigator
import ys.j_2

class NotesDismissedRef(
    receiver: BookingNavigator,
) : j_2(0, receiver, BookingNavigator::class.java, "onNotesDismissed", "onNotesDismissed()V", 0), () -> Unit {
    /**
     * A non-suspending call; it matches the 0 and the ()V descriptor.
     */
    override fun invoke() = (this.receiver as BookingNavigator).onNotesDismissed()
}
