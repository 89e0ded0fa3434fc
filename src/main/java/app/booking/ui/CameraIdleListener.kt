package app.booking.ui

import com.belronex.booking.presentation.BookingActivity
import com.google.android.gms.maps.GoogleMap
import geo.GeoPoint

/**
 * When the map comes to rest after the user dragged it under the pickup pin, the point under the
 * pin becomes the pickup (not when it rests on the pickup it was centred on).
 */
class CameraIdleListener(private val activity: BookingActivity) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        val viewModel = activity.viewModel
        if (viewModel.isAddressFetching.value != true || viewModel.pickupEnabled.value != true) return
        val target = activity.googleMap?.cameraPosition?.target ?: return
        val pin = GeoPoint(target.latitude, target.longitude)
        // Coming to rest on the pickup itself (the map centred on it) moves no pin.
        val pickup = viewModel.booking.pickupAddress?.coordinates
        if (pickup != null && (pickup.distance(pin) ?: Double.MAX_VALUE) < 1.0) return
        viewModel.onPickupPinMoved(pin)
    }
}
