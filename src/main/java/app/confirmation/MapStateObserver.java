/*
 * LiveData observer that applies map events to a MapBaseFragment, with the int type choosing the
 * handling. Types 0 and 1 read pickup and dropoff coordinates from a Resource and start
 * asynchronous map setup. Any other type takes a MapDisplayState and redraws the map in order:
 * styling and interaction settings, pickup and destination markers drawn from data-bound views,
 * then a camera fit over all known points and a posted runnable. It reads and replaces the
 * fragment's map, marker and binding fields directly, and its Google Maps calls rely on running on
 * the main thread, where LiveData delivers observer callbacks.
 */
package app.confirmation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.util.MapUtils;

import app.binding.FragmentMapSummaryBinding;
import app.binding.ViewMapDisplayMarkerBinding;

import app.booking.ui.ConsumingMarkerClickListener;

import app.map.MapBaseFragment;
import app.map.MapCoordinates;

import app.net.AppExtensionsKt;
import app.net.Resource;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.m7ride.passengerapp.R;

import geo.GeoPoint;

import maplisteners.DisabledMapClickListener;

import mapmodels.MapMarkerModel;

import mapstate.MapDisplayState;

import mapsummary.MapSummaryPostRunnable;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class MapStateObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 and 1 initialize the map, and any other value applies a
     * display state.
     */
    public final int type;
    /**
     * Fragment whose map, markers and bindings are read and replaced.
     */
    public final MapBaseFragment mapSummary;

    @Override
    public final void onChanged(Object obj) {
        // Cases 0 and 1 behave the same, except that only case 1 throws on a null fragment before
        // reading the event.
        switch (this.type) {
            case 0:
                MapBaseFragment mapSummaryFragment = this.mapSummary;
                Resource resource = (Resource) obj;
                // The Resource is read through getContentIfNotHandled; when that yields null, no
                // map setup is started.
                MapCoordinates mapInitData = (MapCoordinates) resource.getContentIfNotHandled();
                if (mapInitData != null) {
                    mapSummaryFragment.initMapAsync(mapInitData.getPickup(), mapInitData.getDropoff());
                    return;
                }
                return;
            case 1:
                MapBaseFragment mapSummaryFragment2 = this.mapSummary;
                Resource resource1 = (Resource) obj;
                Intrinsics.checkNotNullParameter(mapSummaryFragment2, "$mapSummary");
                MapCoordinates mapInitData2 = (MapCoordinates) resource1.getContentIfNotHandled();
                if (mapInitData2 != null) {
                    mapSummaryFragment2.initMapAsync(mapInitData2.getPickup(), mapInitData2.getDropoff());
                    return;
                }
                return;
            default:
                MapBaseFragment mapBaseFragment = this.mapSummary;
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(mapBaseFragment, "this$0");
                // When the event yields no display state, the whole redraw is skipped.
                MapDisplayState displayState = (MapDisplayState) resource2.getContentIfNotHandled();
                if (displayState != null) {
                    // The map field is re-read and null-checked before each call, so with no map
                    // every map call is skipped, the marker fields end up null, and the summary
                    // runnable is still posted.
                    GoogleMap googleMap = mapBaseFragment.map;
                    if (googleMap != null) {
                        MapUtils.setUp(googleMap, null, null);
                    }
                    GoogleMap googleMap2 = mapBaseFragment.map;
                    if (googleMap2 != null) {
                        // The style comes from the raw maps_style resource, loaded with the
                        // fragment's context.
                        googleMap2.setMapStyle(MapStyleOptions.loadRawResourceStyle(mapBaseFragment.getContext(), R.raw.maps_style));
                    }
                    GoogleMap googleMap3 = mapBaseFragment.map;
                    UiSettings uiSettings;
                    if (!(googleMap3 == null || (uiSettings = googleMap3.getUiSettings()) == null)) {
                        // Gestures and the indoor level picker follow the state's settings on
                        // every event, so a later state can switch them back on.
                        uiSettings.setAllGesturesEnabled(displayState.settings.getGestureEnabled());
                    }
                    GoogleMap googleMap4 = mapBaseFragment.map;
                    if (googleMap4 != null) {
                        googleMap4.setIndoorEnabled(displayState.settings.isIndoorLevelPickerEnabled());
                    }
                    GoogleMap googleMap5 = mapBaseFragment.map;
                    if (googleMap5 != null) {
                        // Both click handlers are set to shared singleton instances each time a
                        // state arrives.
                        googleMap5.setOnMapClickListener(DisabledMapClickListener.INSTANCE);
                    }
                    GoogleMap googleMap6 = mapBaseFragment.map;
                    if (googleMap6 != null) {
                        googleMap6.setOnMarkerClickListener(ConsumingMarkerClickListener.INSTANCE);
                    }
                    MapMarkerModel pickup = displayState.pickup;
                    // unit stays null when the pickup model is absent, and that null is what later
                    // removes any stale start marker.
                    Unit unit = null;
                    if (pickup != null) {
                        GeoPoint pickupLocation = pickup.getPosition();
                        if (pickupLocation != null) {
                            // The old marker is removed before a new one is added, so repeated
                            // states do not stack pickup markers.
                            Marker marker = mapBaseFragment.startMarker;
                            if (marker != null) {
                                marker.remove();
                            }
                            ViewMapDisplayMarkerBinding pickupBinding = mapBaseFragment.startMarkerBinding;
                            if (pickupBinding != null) {
                                // Setting the model and then calling executePendingBindings
                                // applies it to the views at once, so the bitmap captured below
                                // shows this pickup and not the previous one.
                                pickupBinding.setPoint(pickup);
                                ViewMapDisplayMarkerBinding pickupBinding2 = mapBaseFragment.startMarkerBinding;
                                if (pickupBinding2 != null) {
                                    pickupBinding2.executePendingBindings();
                                    // The marker sits at the pickup's latitude and longitude, and
                                    // the bound container rendered as a bitmap is its icon.
                                    MarkerOptions position = new MarkerOptions().position(new LatLng(pickupLocation.getLatitude(), pickupLocation.getLongitude()));
                                    ViewMapDisplayMarkerBinding pickupBinding3 = mapBaseFragment.startMarkerBinding;
                                    if (pickupBinding3 != null) {
                                        ConstraintLayout constraintLayout = pickupBinding3.viewMapDisplayMarkerContainer;
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "mapPickupMarkerBinding.viewMapDisplayMarkerContainer");
                                        MarkerOptions icon = position.icon(BitmapDescriptorFactory.fromBitmap(AppExtensionsKt.captureBitmap(constraintLayout)));
                                        GoogleMap googleMap7 = mapBaseFragment.map;
                                        // Null when there is no map, so no start marker is
                                        // recorded.
                                        mapBaseFragment.startMarker = googleMap7 != null ? googleMap7.addMarker(icon) : null;
                                    } else {
                                        // A null pickup marker binding throws
                                        // UninitializedPropertyAccessException; the check repeats
                                        // at each level because the field is re-read each time.
                                        Intrinsics.throwUninitializedPropertyAccessException("mapPickupMarkerBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mapPickupMarkerBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mapPickupMarkerBinding");
                                throw null;
                            }
                        } else {
                            // A pickup with no position clears the marker instead of leaving it at
                            // the old spot.
                            Marker marker2 = mapBaseFragment.startMarker;
                            if (marker2 != null) {
                                marker2.remove();
                            }
                            mapBaseFragment.startMarker = null;
                        }
                        unit = Unit.INSTANCE;
                    }
                    // unit is null here only when the pickup model itself is null.
                    if (unit == null) {
                        Marker marker3 = mapBaseFragment.startMarker;
                        if (marker3 != null) {
                            marker3.remove();
                        }
                        mapBaseFragment.startMarker = null;
                    }
                    MapMarkerModel destination = displayState.destination;
                    // Resetting unit to null is required because after a present pickup it still
                    // holds Unit.INSTANCE; without the reset a missing destination would leave the
                    // old end marker on the map. Example: pickup set and destination null gives
                    // null here, so the end marker is removed below.
                    if (destination == null) {
                        unit = null;
                    } else {
                        GeoPoint destinationLocation = destination.getPosition();
                        if (destinationLocation != null) {
                            // Mirrors the pickup steps, using the end marker and the destination
                            // binding.
                            Marker marker4 = mapBaseFragment.endMarker;
                            if (marker4 != null) {
                                marker4.remove();
                            }
                            ViewMapDisplayMarkerBinding destinationBinding = mapBaseFragment.endMarkerBinding;
                            if (destinationBinding != null) {
                                destinationBinding.setPoint(destination);
                                ViewMapDisplayMarkerBinding destinationBinding2 = mapBaseFragment.endMarkerBinding;
                                if (destinationBinding2 != null) {
                                    destinationBinding2.executePendingBindings();
                                    MarkerOptions position2 = new MarkerOptions().position(new LatLng(destinationLocation.getLatitude(), destinationLocation.getLongitude()));
                                    ViewMapDisplayMarkerBinding destinationBinding3 = mapBaseFragment.endMarkerBinding;
                                    if (destinationBinding3 != null) {
                                        ConstraintLayout constraintLayout2 = destinationBinding3.viewMapDisplayMarkerContainer;
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mapDestinationMarkerBinding.viewMapDisplayMarkerContainer");
                                        MarkerOptions icon2 = position2.icon(BitmapDescriptorFactory.fromBitmap(AppExtensionsKt.captureBitmap(constraintLayout2)));
                                        GoogleMap googleMap8 = mapBaseFragment.map;
                                        mapBaseFragment.endMarker = googleMap8 != null ? googleMap8.addMarker(icon2) : null;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mapDestinationMarkerBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mapDestinationMarkerBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mapDestinationMarkerBinding");
                                throw null;
                            }
                        } else {
                            // A destination without a position clears the end marker.
                            Marker marker5 = mapBaseFragment.endMarker;
                            if (marker5 != null) {
                                marker5.remove();
                            }
                            mapBaseFragment.endMarker = null;
                        }
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        Marker marker6 = mapBaseFragment.endMarker;
                        if (marker6 != null) {
                            marker6.remove();
                        }
                        mapBaseFragment.endMarker = null;
                    }
                    // Points to frame, in the order origin, pickup, destination, waypoint,
                    // skipping null models or positions. Origin and waypoint get no markers here
                    // but still shape the camera.
                    ArrayList<GeoPoint> arrayList = new ArrayList<>();
                    MapMarkerModel origin = displayState.origin;
                    if (origin != null) {
                        GeoPoint originLocation = origin.getPosition();
                        if (originLocation != null) {
                            arrayList.add(originLocation);
                        }
                    }
                    MapMarkerModel pickupPoint = displayState.pickup;
                    if (pickupPoint != null) {
                        GeoPoint pickupPointLocation = pickupPoint.getPosition();
                        if (pickupPointLocation != null) {
                            arrayList.add(pickupPointLocation);
                        }
                    }
                    MapMarkerModel destinationPoint = displayState.destination;
                    if (destinationPoint != null) {
                        GeoPoint destinationPointLocation = destinationPoint.getPosition();
                        if (destinationPointLocation != null) {
                            arrayList.add(destinationPointLocation);
                        }
                    }
                    MapMarkerModel waypoint = displayState.waypoint;
                    if (waypoint != null) {
                        GeoPoint waypointLocation = waypoint.getPosition();
                        if (waypointLocation != null) {
                            arrayList.add(waypointLocation);
                        }
                    }
                    // With no points, the camera, padding and summary runnable are left alone.
                    // Otherwise the pickup marker binding must exist even when there is no pickup,
                    // or this throws.
                    if (!arrayList.isEmpty()) {
                        ViewMapDisplayMarkerBinding pickupBinding4 = mapBaseFragment.startMarkerBinding;
                        if (pickupBinding4 != null) {
                            // The pickup marker height becomes top padding: with the default
                            // bottom-centre anchor an icon extends upward from its point, so the
                            // topmost marker keeps room. If the container has not been measured
                            // yet, this is 0 and no padding is added.
                            int measuredHeight = pickupBinding4.viewMapDisplayMarkerContainer.getMeasuredHeight();
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            for (GeoPoint coordinates : arrayList) {
                                builder.include(new LatLng(coordinates.getLatitude(), coordinates.getLongitude()));
                            }
                            GoogleMap googleMap9 = mapBaseFragment.map;
                            if (googleMap9 != null) {
                                googleMap9.setPadding(0, measuredHeight, 0, 0);
                            }
                            GoogleMap googleMap10 = mapBaseFragment.map;
                            if (googleMap10 != null) {
                                // Fits all points with no padding beyond the map padding set
                                // above. A newLatLngBounds update without a size needs the map
                                // view to be laid out already, and this call sits outside the try
                                // below.
                                googleMap10.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
                            }
                            // Zoom out once if any point ended up outside the visible region
                            try {
                                // A point counts as hidden only when the visible bounds exist and
                                // do not contain it; if the projection or region is unavailable
                                // the result is null and the point counts as visible. Any
                                // RuntimeException in this check is swallowed, leaving the camera
                                // as fitted.
                                boolean allVisible = true;
                                for (GeoPoint pointCoordinates : arrayList) {
                                    LatLng latLng = new LatLng(pointCoordinates.getLatitude(), pointCoordinates.getLongitude());
                                    GoogleMap googleMap11 = mapBaseFragment.map;
                                    VisibleRegion visibleRegion = null;
                                    Projection projection = googleMap11 == null ? null : googleMap11.getProjection();
                                    Boolean bool = null;
                                    LatLngBounds latLngBounds;
                                    if (!(projection == null || (visibleRegion = projection.getVisibleRegion()) == null || (latLngBounds = visibleRegion.latLngBounds) == null)) {
                                        bool = Boolean.valueOf(latLngBounds.contains(latLng));
                                    }
                                    if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                                        allVisible = false;
                                    }
                                }
                                // At most one zoom-out happens per event. Example: with three
                                // points where the fitted bounds contain two, allVisible becomes
                                // false and the camera zooms out by one level, however far off the
                                // third point is.
                                if (!allVisible) {
                                    GoogleMap googleMap12 = mapBaseFragment.map;
                                    if (googleMap12 != null) {
                                        googleMap12.moveCamera(CameraUpdateFactory.zoomOut());
                                    }
                                }
                            } catch (RuntimeException ignored) {
                            }
                            FragmentMapSummaryBinding summaryBinding = mapBaseFragment.binding;
                            if (summaryBinding != null) {
                                // View.post queues the runnable on the UI thread, so it runs after
                                // this callback returns and after the camera moves above; a null
                                // summary binding throws UninitializedPropertyAccessException
                                // instead.
                                summaryBinding.mapContainer.post(new MapSummaryPostRunnable(mapBaseFragment));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mapPickupMarkerBinding");
                            throw null;
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Both branches store the same fragment, so type only affects onChanged.
     */
    public MapStateObserver(MapBaseFragment mapBaseFragment, int type) {
        this.type = type;
        if (type != 1) {
            this.mapSummary = mapBaseFragment;
        } else {
            this.mapSummary = mapBaseFragment;
        }
    }
}
