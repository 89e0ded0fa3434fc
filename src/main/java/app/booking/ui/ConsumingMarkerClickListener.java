package app.booking.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Consumes every marker click so that the map skips its default marker behaviour.
 */
public final class ConsumingMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    /**
     * The listener holds no state, so one shared instance serves every map.
     */
    public static final ConsumingMarkerClickListener INSTANCE = new ConsumingMarkerClickListener();

    @Override // com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        return true;
    }
}
