package app.booking.ui

import android.graphics.Bitmap
import com.belronex.booking.presentation.BookingActivity
import mapmodels.MapMarkerModel

/**
 * Turns the rendered destination label into the map's destination marker (tagged DESTINATION_MARKER_TAG, which
 * BookingClickListener reacts to), replacing the previous one. Skipped when a newer destination model
 * was drawn meanwhile ([drawn] is no longer the activity's routeState), when the model has no
 * position or the map is not ready.
 */
class DestinationMarkerCapture(
    private val model: MapMarkerModel,
    private val activity: BookingActivity,
    private val drawn: MapMarkerModel
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        if (activity.routeState != drawn) return
        activity.pickupMarker = activity.replaceLabelMarker(activity.pickupMarker, model, bitmap, "DESTINATION_MARKER_TAG")
    }
}
