/*
 * Applies the booking screen's LiveData updates to the BookingActivity's views and Google map,
 * with the constructor's kind choosing one branch of onChanged. Every branch unwraps a Resource
 * and returns early when its data is null. Kind 0 shows or hides the tooltip status, and kind 1
 * requests the map asynchronously for BookingMapReadyCallback. Kind 2 redraws markers, route
 * polygons, padding and camera from a MapModel, kind 3 syncs nearby driver markers, kinds 4 and 5
 * react to a BookingCancelledEvent, and any other kind restarts the data source at the pickup
 * coordinates. All branches read and write state held on the activity, such as binding, googleMap,
 * the marker fields and the marker and polygon lists.
 */
package app.booking.ui;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belronex.booking.presentation.BookingActivity;
import com.belronex.core.domain.model.address.DomainAddress;
import com.m7ride.passengerapp.R;

import app.di2.TooltipStatusEvent;
import app.di2.ViewModelFragment;
import app.databinding.ActivityBookingBinding;
import app.booking.data.BookingDataEvent;
import extensions.MapListeners;
import geo.GeoPoint;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import mapmodels.DriverMarkerModel;
import mapmodels.MapMarkerModel;
import mapmodels.MapModel;
import mapmodels.MapSettingsModel;
import mapstate.MapSettingsState;
import app.net.SafeLetKt;
import app.net.Resource;
import views.MarkerView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Observes one of the booking screen's streams; {@code kind} selects which one this instance handles.
 */
public final class BookingResourceObserver implements Observer {
    /**
     * Values 0 to 5 select a branch; any other value takes the default pickup-update branch.
     */
    public final int kind;
    /**
     * Shared by every branch; its binding and bottomSheetBehaviour must be set before updates
     * arrive, or the branches that use them throw.
     */
    public final BookingActivity activity;

    public BookingResourceObserver(BookingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Resource resource = (Resource) obj;
                TooltipStatusEvent tooltipStatusEvent = (TooltipStatusEvent) resource.getData();
                // A Resource without data is ignored, which leaves the tooltip in its current
                // state.
                if (tooltipStatusEvent == null) {
                    return;
                }
                boolean isVisible = tooltipStatusEvent.isVisible();
                // A visible event sets the text, shows the tooltip and starts the animated
                // start-side drawable; a hidden event goes through hideDirectionHint instead.
                if (isVisible) {
                    String text = tooltipStatusEvent.getText();
                    ActivityBookingBinding activityBookingBinding = this.activity.binding;
                    if (activityBookingBinding != null) {
                        activityBookingBinding.tooltipStatusText.setText(text);
                        ActivityBookingBinding activityBookingBinding2 = this.activity.binding;
                        if (activityBookingBinding2 != null) {
                            activityBookingBinding2.tooltipStatus.setVisibility(View.VISIBLE);
                            ActivityBookingBinding activityBookingBinding3 = this.activity.binding;
                            if (activityBookingBinding3 != null) {
                                // Index 0 of the relative compound drawables is the start-side
                                // drawable.
                                Drawable leftDrawable = activityBookingBinding3.tooltipStatusText.getCompoundDrawablesRelative()[0];
                                AnimatedVectorDrawable animatedVectorDrawable = leftDrawable instanceof AnimatedVectorDrawable ? (AnimatedVectorDrawable) leftDrawable : null;
                                // A static drawable needs no animation, so the branch ends here.
                                if (animatedVectorDrawable == null) {
                                    return;
                                }
                                // A running animation is left alone so repeated visible events do
                                // not restart it.
                                if (animatedVectorDrawable.isRunning()) {
                                    return;
                                }
                                animatedVectorDrawable.start();
                                return;
                            }
                            // Reached when binding is null; it throws, so binding must be
                            // initialised before this observer receives data.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (isVisible) {
                    return;
                } else {
                    // Hiding is delegated to the activity rather than toggling tooltipStatus here.
                    this.activity.hideDirectionHint();
                    return;
                }
            case 1:
                Resource resource2 = (Resource) obj;
                MapSettingsState mapSettingsState = (MapSettingsState) resource2.getData();
                if (mapSettingsState == null) {
                    return;
                }
                // The settings may be null; BookingMapReadyCallback then skips the initial camera
                // move but still stores the map.
                MapSettingsModel mapSettingsModel = mapSettingsState.settings;
                ActivityBookingBinding activityBookingBinding4 = this.activity.binding;
                if (activityBookingBinding4 != null) {
                    // getMapAsync delivers the map later; until then activity.googleMap stays null
                    // and kind 2 skips every map call.
                    activityBookingBinding4.mapView.getMapAsync(new BookingMapReadyCallback(this.activity, mapSettingsModel));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                Resource resource3 = (Resource) obj;
                MapModel mapModel = (MapModel) resource3.getData();
                if (mapModel == null) {
                    return;
                }
                // Camera move and idle listeners are installed again on each MapModel update.
                GoogleMap googleMap = this.activity.googleMap;
                if (googleMap != null) {
                    MapListeners.setup(googleMap, new CameraMoveListener(this.activity.getViewModel()), new CameraIdleListener(this.activity));
                }
                GoogleMap googleMap2 = this.activity.googleMap;
                if (googleMap2 != null) {
                    // The raw style resource is reloaded and applied on each update.
                    googleMap2.setMapStyle(MapStyleOptions.loadRawResourceStyle(this.activity, R.raw.maps_style));
                }
                MapSettingsModel mapSettingsModel2 = mapModel.getMapSettings();
                GoogleMap googleMap3 = this.activity.googleMap;
                if (googleMap3 != null) {
                    UiSettings uiSettings = googleMap3.getUiSettings();
                    if (uiSettings != null) {
                        // One flag enables or disables all gestures at once.
                        uiSettings.setAllGesturesEnabled(mapSettingsModel2.getGestureEnabled());
                    }
                }
                // Clickable markers get the activity's marker listener; otherwise its default
                // listener is installed, so each update replaces the previous listener.
                if (mapSettingsModel2.getMapMarkersClickable()) {
                    GoogleMap googleMap4 = this.activity.googleMap;
                    if (googleMap4 != null) {
                        googleMap4.setOnMarkerClickListener(this.activity.markerClickListener);
                    }
                } else {
                    GoogleMap googleMap5 = this.activity.googleMap;
                    if (googleMap5 != null) {
                        googleMap5.setOnMarkerClickListener(this.activity.defaultMarkerClickListener);
                    }
                }
                GoogleMap googleMap6 = this.activity.googleMap;
                if (googleMap6 != null) {
                    googleMap6.setMyLocationEnabled(mapModel.getMapSettings().getCurrentLocationEnabled());
                }
                GoogleMap googleMap7 = this.activity.googleMap;
                if (googleMap7 != null) {
                    googleMap7.setIndoorEnabled(mapModel.getMapSettings().isIndoorLevelPickerEnabled());
                }
                // The pickup MarkerView is rebuilt only when the model differs from
                // pendingMarkerState under equals, so repeated equal models leave the existing
                // view in place.
                MapMarkerModel mapMarkerModel = mapModel.getPickupMarker();
                Unit unit = null;
                if (mapMarkerModel != null) {
                    if (!Intrinsics.areEqual(this.activity.pendingMarkerState, mapMarkerModel)) {
                        this.activity.pendingMarkerState = mapMarkerModel;
                        ActivityBookingBinding activityBookingBinding5 = this.activity.binding;
                        if (activityBookingBinding5 != null) {
                            activityBookingBinding5.pickupMarker.removeAllViews();
                            MarkerView pickupMarkerView = new MarkerView(this.activity, mapMarkerModel, new PickupMarkerCapture(mapMarkerModel, this.activity, mapMarkerModel));
                            ActivityBookingBinding activityBookingBinding6 = this.activity.binding;
                            if (activityBookingBinding6 != null) {
                                activityBookingBinding6.pickupMarker.addView(pickupMarkerView);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // unit marks that a pickup model existed, whether or not the view was rebuilt.
                    unit = Unit.INSTANCE;
                }
                // No pickup model: the pickup container is emptied, selectedMarker is removed from
                // the map, and both fields are cleared so a later model is treated as new.
                if (unit == null) {
                    ActivityBookingBinding activityBookingBinding7 = this.activity.binding;
                    if (activityBookingBinding7 != null) {
                        activityBookingBinding7.pickupMarker.removeAllViews();
                        Marker marker = this.activity.selectedMarker;
                        if (marker != null) {
                            marker.remove();
                        }
                        this.activity.selectedMarker = null;
                        this.activity.pendingMarkerState = null;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Same rebuild rule for the destination, compared against routeState.
                MapMarkerModel mapMarkerModel2 = mapModel.getDestinationMarker();
                Unit unit2 = null;
                if (mapMarkerModel2 != null) {
                    if (!Intrinsics.areEqual(this.activity.routeState, mapMarkerModel2)) {
                        this.activity.routeState = mapMarkerModel2;
                        ActivityBookingBinding activityBookingBinding8 = this.activity.binding;
                        if (activityBookingBinding8 != null) {
                            activityBookingBinding8.destinationMarker.removeAllViews();
                            MarkerView destinationMarkerView = new MarkerView(this.activity, mapMarkerModel2, new DestinationMarkerCapture(mapMarkerModel2, this.activity, mapMarkerModel2));
                            ActivityBookingBinding activityBookingBinding9 = this.activity.binding;
                            if (activityBookingBinding9 != null) {
                                activityBookingBinding9.destinationMarker.addView(destinationMarkerView);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    unit2 = Unit.INSTANCE;
                }
                // No destination model: the destination container is emptied and the activity's
                // pickupMarker field is removed and cleared together with routeState.
                if (unit2 == null) {
                    ActivityBookingBinding activityBookingBinding10 = this.activity.binding;
                    if (activityBookingBinding10 != null) {
                        activityBookingBinding10.destinationMarker.removeAllViews();
                        Marker marker2 = this.activity.pickupMarker;
                        if (marker2 != null) {
                            marker2.remove();
                        }
                        this.activity.pickupMarker = null;
                        this.activity.routeState = null;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                DriverMarkerModel driverMarkerModel = mapModel.getDriverMarker();
                // Position and bearing are each null when there is no driver model.
                GeoPoint geoPoint = driverMarkerModel == null ? null : driverMarkerModel.getPosition();
                DriverMarkerModel driverMarkerModel2 = mapModel.getDriverMarker();
                Float orientation = driverMarkerModel2 == null ? null : driverMarkerModel2.getBearing();
                // Without a position the driver marker is removed, so the next position creates a
                // fresh one.
                if (geoPoint == null) {
                    Marker marker3 = this.activity.driverMarker;
                    if (marker3 != null) {
                        marker3.remove();
                    }
                    this.activity.driverMarker = null;
                } else {
                    Marker marker4 = this.activity.driverMarker;
                    Unit unit3 = null;
                    // An existing marker is animated over 5000 ms from its current position and
                    // rotation to the new position and bearing.
                    if (marker4 != null) {
                        // Glide the existing driver marker to its new position
                        LatLng latLng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
                        LatLng position = marker4.getPosition();
                        float rotation = marker4.getRotation();
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        valueAnimator.setDuration(5000L);
                        valueAnimator.addUpdateListener(new MarkerMoveListener(marker4, position, latLng, orientation, rotation));
                        valueAnimator.start();
                        unit3 = Unit.INSTANCE;
                    }
                    // No existing marker: a new one is added only if options are created and the
                    // map is ready; otherwise the next update tries again.
                    if (unit3 == null) {
                        MarkerOptions createDriverMarkerOptions = this.activity.createDriverMarkerOptions(geoPoint, orientation);
                        if (createDriverMarkerOptions != null) {
                            GoogleMap googleMap8 = this.activity.googleMap;
                            if (googleMap8 != null) {
                                Marker addMarker = googleMap8.addMarker(createDriverMarkerOptions);
                                if (addMarker != null) {
                                    // This tag is neither of the two tags the booking marker
                                    // listener reacts to, so clicks on it do nothing.
                                    addMarker.setTag("DRIVER_MARKER_TAG");
                                    this.activity.driverMarker = addMarker;
                                }
                            }
                        }
                    }
                }
                final Iterable routes = mapModel.getRoutes();
                // Every route polygon is removed before the routes are redrawn, so polygons never
                // accumulate across updates.
                Iterator<Polygon> polygonIterator = this.activity.polygons.iterator();
                while (polygonIterator.hasNext()) {
                    polygonIterator.next().remove();
                }
                this.activity.polygons.clear();
                for (Pair pair : (Iterable<Pair>) routes) {
                    MapMarkerModel mapMarkerModel3 = (MapMarkerModel) pair.getFirst();
                    GeoPoint geoPoint2 = mapMarkerModel3 == null ? null : mapMarkerModel3.getPosition();
                    MapMarkerModel mapMarkerModel4 = (MapMarkerModel) pair.getSecond();
                    // A pair is drawn only through this safeLet call; a null result for any pair
                    // removes every polygon drawn so far.
                    Boolean bool = (Boolean) SafeLetKt.safeLet(geoPoint2, mapMarkerModel4 == null ? null : mapMarkerModel4.getPosition(), new TrajectoryPolygonDrawer(this.activity));
                    // Example: for routes A, B, C where B yields null, A's polygon is removed and
                    // only C's remains.
                    if (bool == null) {
                        Iterator<Polygon> remainingPolygons = this.activity.polygons.iterator();
                        while (remainingPolygons.hasNext()) {
                            remainingPolygons.next().remove();
                        }
                        this.activity.polygons.clear();
                    }
                }
                // Edge padding for the bounds is 40% of screen width, for example 432 px on a 1080
                // px wide screen.
                int dimensionPixelSize = (int) (this.activity.getResources().getDisplayMetrics().widthPixels * 0.4d);
                // Every point that the camera should keep in view
                final ArrayList arrayList = new ArrayList();
                // Points are collected in a fixed order (pickup pin, pickup marker, destination,
                // driver); duplicates are kept.
                GeoPoint geoPoint3 = mapModel.getPickupPinCoordinates();
                if (geoPoint3 != null) {
                    arrayList.add(geoPoint3);
                }
                MapMarkerModel mapMarkerModel5 = mapModel.getPickupMarker();
                if (mapMarkerModel5 != null) {
                    GeoPoint geoPoint4 = mapMarkerModel5.getPosition();
                    if (geoPoint4 != null) {
                        arrayList.add(geoPoint4);
                    }
                }
                MapMarkerModel mapMarkerModel6 = mapModel.getDestinationMarker();
                if (mapMarkerModel6 != null) {
                    GeoPoint geoPoint5 = mapMarkerModel6.getPosition();
                    if (geoPoint5 != null) {
                        arrayList.add(geoPoint5);
                    }
                }
                DriverMarkerModel driverMarkerModel3 = mapModel.getDriverMarker();
                if (driverMarkerModel3 != null) {
                    GeoPoint geoPoint6 = driverMarkerModel3.getPosition();
                    if (geoPoint6 != null) {
                        arrayList.add(geoPoint6);
                    }
                }
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                final ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator pointIterator = arrayList.iterator();
                while (pointIterator.hasNext()) {
                    GeoPoint geoPoint7 = (GeoPoint) pointIterator.next();
                    // Each include widens the bounds builder; the list only mirrors the calls.
                    arrayList2.add(builder.include(new LatLng(geoPoint7.getLatitude(), geoPoint7.getLongitude())));
                }
                // With no points, padding and camera are untouched, but the bottom margin is still
                // refreshed below.
                if (!arrayList.isEmpty()) {
                    GoogleMap googleMap9 = this.activity.googleMap;
                    if (googleMap9 != null) {
                        // The top padding starts from the system window inset at the top of the
                        // screen.
                        int systemWindowInsetTop = this.activity.getWindow().getDecorView().getRootWindowInsets().getSystemWindowInsetTop();
                        ViewModelFragment currentNavFragment = this.activity.getCurrentNavFragment();
                        int offset = 0;
                        // While the current fragment adjusts for the keyboard, the top padding
                        // adds topElements' height and padding_small, plus the half anchor height
                        // when the sheet can be dragged; otherwise only padding_small is added.
                        if (Intrinsics.areEqual(currentNavFragment == null ? null : Boolean.valueOf(currentNavFragment.isKeyboardAdjusting()), Boolean.TRUE)) {
                            ActivityBookingBinding activityBookingBinding11 = this.activity.binding;
                            if (activityBookingBinding11 != null) {
                                systemWindowInsetTop += activityBookingBinding11.topElements.getMeasuredHeight() + ((int) this.activity.getResources().getDimension(R.dimen.padding_small));
                                boolean isSheetDragAllowed = this.activity.isSheetDragAllowed();
                                if (isSheetDragAllowed) {
                                    offset = this.activity.getAnchorHalfHeight();
                                } else if (isSheetDragAllowed) {
                                    throw new IllegalStateException();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            offset = (int) this.activity.getResources().getDimension(R.dimen.padding_small);
                        }
                        // Example with keyboard adjustment and a draggable sheet: inset 60,
                        // topElements 200, padding_small 16 and half anchor 300 give 60 + 216 +
                        // 300 = 576 px.
                        int topPadding = systemWindowInsetTop + offset;
                        boolean isSheetDragAllowed2 = this.activity.isSheetDragAllowed();
                        // The bottom padding is the sheet's peek height, plus the half-anchor height
                        // when the sheet can be dragged.
                        if (isSheetDragAllowed2) {
                            int anchorHalfHeight = this.activity.getAnchorHalfHeight();
                            BottomSheetBehavior bottomSheetBehaviour = this.activity.bottomSheetBehaviour;
                            if (bottomSheetBehaviour == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
                                throw null;
                            }
                            // Example: half anchor 300 and peek 250 give a bottom padding of 550
                            // px; a non-draggable sheet would give 250.
                            offset = anchorHalfHeight + bottomSheetBehaviour.getPeekHeight();
                        } else if (isSheetDragAllowed2) {
                            throw new IllegalStateException();
                        } else {
                            BottomSheetBehavior bottomSheetBehaviour2 = this.activity.bottomSheetBehaviour;
                            if (bottomSheetBehaviour2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
                                throw null;
                            }
                            offset = bottomSheetBehaviour2.getPeekHeight();
                        }
                        // Padding shifts the visible map region, so the camera below frames the
                        // points between the top elements and the sheet.
                        googleMap9.setPadding(0, topPadding, 0, offset);
                    }
                    // Two or more points fit the bounds with the 40% edge padding; a single point
                    // centres on it, honouring the default zoom flag.
                    if (arrayList.size() > 1) {
                        GoogleMap googleMap10 = this.activity.googleMap;
                        if (googleMap10 != null) {
                            googleMap10.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), dimensionPixelSize));
                        }
                    } else {
                        BookingActivity.Companion.animateCameraTo(this.activity, (GeoPoint) arrayList.get(0), mapModel.getMapSettings().getShouldSetDefaultZoom(), null);
                    }
                }
                // Runs for every non-null MapModel, with or without points.
                this.activity.updateBottomMargin();
                return;
            case 3:
                Resource resource4 = (Resource) obj;
                BookingDataEvent driversState = (BookingDataEvent) resource4.getData();
                if (driversState == null) {
                    return;
                }
                // The reported driver ids serve as the keys; driver markers are tagged with their
                // id.
                Iterable<DriverMarkerModel> iterable2 = driversState.getDrivers();
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (DriverMarkerModel driverMarkerModel4 : iterable2) {
                    arrayList3.add(driverMarkerModel4.getId());
                }
                // Markers of drivers that are no longer reported
                Iterable<Marker> iterable3 = this.activity.markers;
                ArrayList arrayList4 = new ArrayList();
                for (Object markerObject : iterable3) {
                    Marker marker5 = (Marker) markerObject;
                    // Membership uses equals, so a marker stays only when its tag matches a
                    // reported id.
                    if (!CollectionsKt.contains(arrayList3, marker5.getTag())) {
                        arrayList4.add(markerObject);
                    }
                }
                Iterator staleMarkerIterator = arrayList4.iterator();
                while (staleMarkerIterator.hasNext()) {
                    ((Marker) staleMarkerIterator.next()).remove();
                }
                // Stale markers leave the map first and then the list, keeping both in step.
                this.activity.markers.removeAll(arrayList4);
                Iterator<DriverMarkerModel> driverIterator = driversState.getDrivers().iterator();
                while (driverIterator.hasNext()) {
                    DriverMarkerModel driverMarkerModel5 = driverIterator.next();
                    GeoPoint geoPoint8 = driverMarkerModel5.getPosition();
                    // Drivers without a position are skipped, so they get neither a new marker nor
                    // an animation.
                    if (geoPoint8 != null) {
                        Object existingMarker;
                        Iterator<Marker> markerIterator = this.activity.markers.iterator();
                        // Linear search for the first marker whose tag equals the driver id; no
                        // match leaves existingMarker null.
                        while (true) {
                            if (!markerIterator.hasNext()) {
                                existingMarker = null;
                                break;
                            }
                            existingMarker = markerIterator.next();
                            if (Intrinsics.areEqual(((Marker) existingMarker).getTag(), driverMarkerModel5.getId())) {
                                break;
                            }
                        }
                        Marker marker6 = (Marker) existingMarker;
                        Unit unit4 = null;
                        // Known drivers glide over 10000 ms from the marker's current position and
                        // rotation.
                        if (marker6 != null) {
                            LatLng latLng2 = new LatLng(geoPoint8.getLatitude(), geoPoint8.getLongitude());
                            Float bearing = driverMarkerModel5.getBearing();
                            LatLng position2 = marker6.getPosition();
                            float rotation2 = marker6.getRotation();
                            ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(0.0f, 1.0f);
                            valueAnimator2.setDuration(10000L);
                            valueAnimator2.addUpdateListener(new MarkerMoveListener(marker6, position2, latLng2, bearing, rotation2));
                            valueAnimator2.start();
                            unit4 = Unit.INSTANCE;
                        }
                        // Unknown drivers get a new marker tagged with their id, but only when
                        // options are created and the map is ready.
                        if (unit4 == null) {
                            MarkerOptions createDriverMarkerOptions2 = this.activity.createDriverMarkerOptions(geoPoint8, driverMarkerModel5.getBearing());
                            if (createDriverMarkerOptions2 != null) {
                                // New markers start invisible and fade in
                                createDriverMarkerOptions2.alpha(0.0f);
                                GoogleMap googleMap11 = this.activity.googleMap;
                                if (googleMap11 != null) {
                                    Marker addMarker2 = googleMap11.addMarker(createDriverMarkerOptions2);
                                    if (addMarker2 != null) {
                                        addMarker2.setTag(driverMarkerModel5.getId());
                                        this.activity.markers.add(addMarker2);
                                    }
                                }
                                // Each newly added driver starts a 1000 ms fade animator on every
                                // tracked marker, not only the new one; with two markers already
                                // tracked, one new driver starts three animators.
                                Iterator<Marker> fadeIterator = this.activity.markers.iterator();
                                while (fadeIterator.hasNext()) {
                                    Marker marker7 = fadeIterator.next();
                                    ValueAnimator valueAnimator3 = ValueAnimator.ofFloat(0.0f, 1.0f);
                                    valueAnimator3.setDuration(1000L);
                                    valueAnimator3.addUpdateListener(new MarkerFadeListener(marker7));
                                    valueAnimator3.start();
                                }
                            }
                        }
                    }
                }
                return;
            case 4:
                Resource resource5 = (Resource) obj;
                // Any non-null event, whatever its content, refreshes the bottom sheet for the
                // current fragment.
                if (((BookingCancelledEvent) resource5.getData()) == null) {
                    return;
                }
                this.activity.updateBottomSheetForFragment();
                return;
            case 5:
                Resource resource6 = (Resource) obj;
                // This kind also unwraps a BookingCancelledEvent but collapses the sheet instead.
                if (((BookingCancelledEvent) resource6.getData()) == null) {
                    return;
                }
                BottomSheetBehavior bottomSheetBehaviour3 = this.activity.bottomSheetBehaviour;
                if (bottomSheetBehaviour3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
                    throw null;
                }
                // Collapsing needs bottomSheetBehaviour to be initialised, or the line above
                // throws.
                bottomSheetBehaviour3.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            default:
                Resource resource7 = (Resource) obj;
                PickupUpdatedEvent pickupUpdatedEvent = (PickupUpdatedEvent) resource7.getData();
                if (pickupUpdatedEvent == null) {
                    return;
                }
                // Only an event that allows nearby drivers acts; a pickup address or coordinates
                // that are missing also end the branch silently.
                if (pickupUpdatedEvent.getCanShowDriversAroundMe()) {
                    BookingViewModel viewModel = this.activity.getViewModel();
                    DomainAddress domainAddress = viewModel.getBooking().getPickupAddress();
                    if (domainAddress != null) {
                        GeoPoint geoPoint9 = domainAddress.getCoordinates();
                        if (geoPoint9 != null) {
                            // The data source is stopped before being given the pickup
                            // coordinates, so the new location replaces the previous one.
                            viewModel.getBookingDataSource().stop();
                            viewModel.getBookingDataSource().updateLocation(geoPoint9);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
