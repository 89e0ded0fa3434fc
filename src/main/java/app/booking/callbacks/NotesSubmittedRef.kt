package app.booking.callbacks

import app.booking.offer.BookingViewModel
import ys.j_2

class NotesSubmittedRef(
    receiver: BookingViewModel,
) : j_2(0, receiver, BookingViewModel::class.java, "onNotesSubmitted", "onNotesSubmitted()V", 0), () -> Unit {
    /**
     * Calls fetchAlraVel on the view model; it takes no arguments, hence the 0.
     */
    override fun invoke() = (this.receiver as BookingViewModel).fetchAlraVel()
}
