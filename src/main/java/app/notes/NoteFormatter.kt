/*
 * Contract for turning delivery details and a type into one note string.
 */
package app.notes

import app.delivery.DeliveryDetails
import app.delivery.DeliveryType

interface NoteFormatter {

    fun format(deliveryDetails: DeliveryDetails, deliveryType: DeliveryType): String
}
