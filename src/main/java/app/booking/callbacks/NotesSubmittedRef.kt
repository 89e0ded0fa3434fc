@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.booking.offer.BookingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class NotesSubmittedRef(
    receiver: BookingViewModel,
) : FunctionReferenceImpl(0, receiver, BookingViewModel::class.java, "onNotesSubmitted", "onNotesSubmitted()V", 0), () -> Unit {
    /**
     * Calls fetchAlraVel on the view model; it takes no arguments, hence the 0.
     */
    override fun invoke() = (this.receiver as BookingViewModel).fetchAlraVel()
}
