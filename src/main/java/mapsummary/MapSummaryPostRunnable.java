package mapsummary;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import app.map.MapBaseFragment;

/**
 * Posted on the summary map's container once the map state is drawn: by the time it runs the
 * container has been laid out, so the camera is fitted again to the start and end markers at the
 * map's real size. Without a map or any marker nothing moves.
 */
public final class MapSummaryPostRunnable implements Runnable {
    private final MapBaseFragment fragment;

    public MapSummaryPostRunnable(MapBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        GoogleMap map = fragment.map;
        if (map == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasPoint = false;
        for (Marker marker : new Marker[]{fragment.startMarker, fragment.endMarker}) {
            if (marker != null && marker.getPosition() != null) {
                builder.include(marker.getPosition());
                hasPoint = true;
            }
        }
        if (hasPoint) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
        }
    }
}
