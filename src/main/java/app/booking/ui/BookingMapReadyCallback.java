/*
 * Finishes booking screen setup once the Google map is ready. The map is stored on the activity,
 * the bottom margin is refreshed, and the camera moves to the initial coordinates when settings
 * provide them. The view model is then marked as loaded and entered.
 */
package app.booking.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.belronex.booking.presentation.BookingActivity;

import geo.GeoPoint;
import kotlin.jvm.internal.Intrinsics;
import mapmodels.MapSettingsModel;

public final class BookingMapReadyCallback implements OnMapReadyCallback {
    public final BookingActivity activity;
    public final MapSettingsModel state;

    public BookingMapReadyCallback(BookingActivity bookingActivity, MapSettingsModel mapSettingsModel) {
        this.activity = bookingActivity;
        this.state = mapSettingsModel;
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap googleMap) {
        BookingActivity bookingActivity = this.activity;
        MapSettingsModel mapSettings = this.state;
        Intrinsics.checkNotNullParameter(bookingActivity, "this$0");
        // Stored first because the map observer skips every map call while activity.googleMap is
        // null.
        bookingActivity.googleMap = googleMap;
        bookingActivity.updateBottomMargin();
        // Missing settings or missing coordinates only skip the camera move; loading and onEnter
        // still run.
        if (mapSettings != null) {
            GeoPoint geoPoint = mapSettings.getInitialCoordinates();
            if (geoPoint != null) {
                BookingActivity.Companion.animateCameraTo(bookingActivity, geoPoint, mapSettings.getShouldSetDefaultZoom(), null);
            }
        }
        BookingViewModel viewModel = bookingActivity.getViewModel();
        viewModel.setBookingLoaded(true);
        viewModel.onEnter();
    }
}
