package maplisteners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Ignores every tap on the map, for maps that only show a summary.
 */
public final class DisabledMapClickListener implements GoogleMap.OnMapClickListener {
    /**
     * The listener holds no state, so one shared instance serves every map.
     */
    public static final DisabledMapClickListener INSTANCE = new DisabledMapClickListener();

    private DisabledMapClickListener() {
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapClickListener
    public final void onMapClick(LatLng point) {
    }
}
