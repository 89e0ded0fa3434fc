package app.booking.format

import android.content.Context
import app.booking.DeliveryType
import com.m7ride.passengerapp.R

object DeliveryTypeLabelFormatter {
    /** The type's display name; its id when the name is blank, or a generic label when both are. */
    fun format(context: Context, deliveryType: DeliveryType): String =
        deliveryType.name?.takeIf { it.isNotBlank() }
            ?: deliveryType.id.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.delivery_type_label_default)
}
