/*
 * Builds one flat note string from delivery details and type using localized labels, each segment
 * prefixed by " ---- ". The type and name segments always appear; the order id and note segments
 * are added only when present.
 */
package app.notes

import android.content.Context
import app.delivery.DeliveryDetails
import app.delivery.DeliveryType
import app.labels.DeliveryTypeLabelFormatter
import com.m7ride.passengerapp.R

class ContextNoteFormatter(val context: Context) : NoteFormatter {

    override fun format(deliveryDetails: DeliveryDetails, deliveryType: DeliveryType): String {

        val builder = StringBuilder()
        builder.append(" ---- ${context.getString(R.string.delivery_form_notes_format_type)} ${DeliveryTypeLabelFormatter.format(context, deliveryType)}")
        builder.append(" ---- ${context.getString(R.string.delivery_form_notes_format_name)} ${deliveryDetails.name}")
        // A null order id or note adds nothing, but an empty string still adds its prefix and
        // label.
        deliveryDetails.orderId?.let {
            builder.append(" ---- ${context.getString(R.string.delivery_form_notes_format_orderid)} $it")
        }
        deliveryDetails.note?.let {
            builder.append(" ---- $it")
        }

        return builder.toString()
    }
}
