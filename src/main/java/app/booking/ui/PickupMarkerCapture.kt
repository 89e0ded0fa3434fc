package app.booking.ui

import android.graphics.Bitmap
import com.belronex.booking.presentation.BookingActivity
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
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
        activity.selectedMarker = activity.replaceLabelMarker(activity.selectedMarker, model, bitmap, "PICKUP_MARKER_TAG")
    }
}

/**
 * Puts the rendered label [bitmap] on the map at the model's position, anchored for the sheet's state, in place of
 * [old]. Without a position or a ready map nothing changes and [old] is kept.
 */
internal fun BookingActivity.replaceLabelMarker(old: Marker?, model: MapMarkerModel, bitmap: Bitmap, tag: String): Marker? {
    val position = model.position ?: return old
    val map = googleMap ?: return old
    old?.remove()
    val (anchorU, anchorV) = BookingActivity.anchorForSheetState(this, model.direction)
    return map.addMarker(
        MarkerOptions()
            .position(LatLng(position.latitude, position.longitude))
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            .anchor(anchorU, anchorV)
    )?.also { it.tag = tag }
}
