/*
 * Binds a BookingViewModel as a no-argument callback; invoke first runs the updateFleetOptions
 * extension and only then sendBookingRequest, both on the same receiver, and returns Unit.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.booking.offer.BookingViewModel
import app.booking.offer.updateFleetOptions
import kotlin.jvm.internal.FunctionReferenceImpl

class CustomFieldsSubmittedRef(
    receiver: BookingViewModel,
) : FunctionReferenceImpl(0, receiver, BookingViewModel::class.java, "onCustomFieldsSubmitted", "onCustomFieldsSubmitted()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as BookingViewModel).let {
            it.updateFleetOptions()
            it.sendBookingRequest()
        }
    }
}
