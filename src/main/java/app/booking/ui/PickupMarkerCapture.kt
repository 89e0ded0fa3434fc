package app.booking.ui

import android.graphics.Bitmap
import com.belronex.booking.presentation.BookingActivity
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import mapmodels.MapMarkerModel

/**
 * Turns the rendered pickup label into the map's pickup marker (tagged PICKUP_MARKER_TAG, which
 * BookingClickListener reacts to), replacing the previous one. Skipped when a newer pickup model
 * was drawn meanwhile ([drawn] is no longer the activity's pendingMarkerState), when the model has no
 * position or the map is not ready.
 */
class PickupMarkerCapture(
    private val model: MapMarkerModel,
    private val activity: BookingActivity,
    private val drawn: MapMarkerModel
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        if (activity.pendingMarkerState != drawn) return
        val position = model.position ?: return
        val map = activity.googleMap ?: return
        activity.selectedMarker?.remove()
        val (anchorU, anchorV) = BookingActivity.anchorForSheetState(activity, model.direction)
        activity.selectedMarker = map.addMarker(
            MarkerOptions()
                .position(LatLng(position.latitude, position.longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(anchorU, anchorV)
        )?.also { it.tag = "PICKUP_MARKER_TAG" }
    }
}
