package app.booking.deliverytype

import app.result.DataResult

interface DeliveryTypeRepository {
    /** The available delivery types together with the current selection. */
    suspend fun getDeliveryTypes(): DataResult<DeliveryTypeList>
}
