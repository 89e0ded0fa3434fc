package app.booking.deliverytype

import app.booking.DeliveryType

interface SelectDeliveryTypeUseCase {
    /** Stores deliveryType as the booking's delivery type. */
    suspend fun execute(deliveryType: DeliveryType)
}
