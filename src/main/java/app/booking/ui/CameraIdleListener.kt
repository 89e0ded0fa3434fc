package app.booking.ui

import com.belronex.booking.presentation.BookingActivity
import com.google.android.gms.maps.GoogleMap
import geo.GeoPoint

/**
 * When the map comes to rest after the user dragged it under the pickup pin, the point under the
 * pin becomes the pickup.
 */
class CameraIdleListener(private val activity: BookingActivity) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        val viewModel = activity.viewModel
        if (viewModel.isAddressFetching.value != true || viewModel.pickupEnabled.value != true) return
        val target = activity.googleMap?.cameraPosition?.target ?: return
        viewModel.onPickupPinMoved(GeoPoint(target.latitude, target.longitude))
    }
}
