package app.util;

import com.google.android.gms.maps.GoogleMap;

/**
 * Map setup shared by the screens that show a GoogleMap.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /**
     * Installs the camera move and idle listeners; a null listener removes the one the map had.
     */
    public static void setUp(GoogleMap map, GoogleMap.OnCameraMoveListener moveListener,
                             GoogleMap.OnCameraIdleListener idleListener) {
        map.setOnCameraMoveListener(moveListener);
        map.setOnCameraIdleListener(idleListener);
    }
}
