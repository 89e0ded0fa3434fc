package app.booking.ui

import com.google.android.gms.maps.GoogleMap

/**
 * When the user starts dragging the map while the pickup pin is shown, the pickup label shows its
 * placeholder until the map comes to rest (see CameraIdleListener).
 */
class CameraMoveListener(private val viewModel: BookingViewModel) : GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE && viewModel.pickupEnabled.value == true) {
            viewModel.isAddressFetching.postValue(true)
        }
    }
}
