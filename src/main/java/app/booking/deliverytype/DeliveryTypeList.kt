package app.booking.deliverytype

import app.booking.DeliveryType

/** The delivery types on offer and the one currently chosen for the booking, if any. */
data class DeliveryTypeList(
    val deliveryTypes: List<DeliveryType>,
    val selectedDeliveryType: DeliveryType?,
)
