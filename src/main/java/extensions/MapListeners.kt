package extensions

import com.google.android.gms.maps.GoogleMap

/**
 * Sets the booking map's camera listeners in one call; a later call replaces both.
 */
object MapListeners {
    @JvmStatic
    fun setup(
        map: GoogleMap,
        moveStartedListener: GoogleMap.OnCameraMoveStartedListener,
        idleListener: GoogleMap.OnCameraIdleListener
    ) {
        map.setOnCameraMoveStartedListener(moveStartedListener)
        map.setOnCameraIdleListener(idleListener)
    }
}
