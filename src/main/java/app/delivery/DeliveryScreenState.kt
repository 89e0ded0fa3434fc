package app.delivery

import app.address.BookingAddresses
import org.threeten.bp.ZonedDateTime

/**
 * The delivery order as the form holds it when it is sent: its pickup and drop-off (null until
 * both are set), the time chosen for later (null for now) and the note, the customer's name.
 */
class DeliveryScreenState(
    val address: BookingAddresses?,
    val time: ZonedDateTime?,
    val note: String?,
)
