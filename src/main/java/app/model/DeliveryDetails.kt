package app.model

import app.address.BookingAddresses
import org.threeten.bp.ZonedDateTime

/** What a delivery order is checked on before it is sent: its addresses, its time (null for now) and its note. */
data class DeliveryDetails(
    val address: BookingAddresses,
    val time: ZonedDateTime?,
    val note: String?,
)
