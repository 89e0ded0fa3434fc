// Stand-in for Google Maps (play-services-maps is not on the class path): makes camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, viewport) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((current, viewport) -> new CameraPosition.Builder(current).target(target).build());
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((current, viewport) -> new CameraPosition.Builder(current).zoom(Math.max(GoogleMap.MIN_ZOOM, current.zoom - 1)).build());
    }

    /** Centres the bounds and takes the largest zoom at which they fit the viewport less the padding (pixels). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Google Maps throws when this bounds move is applied to a map that has no size yet; this
        // stub goes on instead, and the projection then takes the unlaid map as one tile square.
        return new CameraUpdate((current, viewport) -> {
            double west = Projection.worldX(bounds.southwest.longitude);
            double east = Projection.worldX(bounds.northeast.longitude);
            if (east < west) east += 1;
            double north = Projection.worldY(bounds.northeast.latitude);
            double south = Projection.worldY(bounds.southwest.latitude);
            double width = Math.max(1, viewport.width - 2 * padding);
            double height = Math.max(1, viewport.height - 2 * padding);
            double tile = Projection.TILE * viewport.density;
            double zoomX = east > west ? log2(width / ((east - west) * tile)) : GoogleMap.MAX_ZOOM;
            double zoomY = south > north ? log2(height / ((south - north) * tile)) : GoogleMap.MAX_ZOOM;
            float zoom = (float) Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, Math.min(zoomX, zoomY)));
            return new CameraPosition.Builder(current).target(bounds.getCenter()).zoom(zoom).build();
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
