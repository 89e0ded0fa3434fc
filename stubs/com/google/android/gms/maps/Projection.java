// Stand-in for Google Maps (play-services-maps is not on the class path): Web-Mercator mapping between the
// camera's view of the map and screen pixels.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    static final double TILE = 256;

    final CameraPosition camera;
    final int width, height, left, top, right, bottom;
    final float density;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.camera = camera;
        // a map not laid out yet is taken as one tile square
        this.width = width > 0 ? width : (int) (TILE * density);
        this.height = height > 0 ? height : (int) (TILE * density);
        this.left = padding[0];
        this.top = padding[1];
        this.right = padding[2];
        this.bottom = padding[3];
        this.density = density;
    }

    /** 0..1 from the date line eastwards. */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0..1 from the north edge southwards. */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private double scale() {
        return TILE * density * Math.pow(2, camera.zoom);
    }

    private double centreX() {
        return left + (width - left - right) / 2.0;
    }

    private double centreY() {
        return top + (height - top - bottom) / 2.0;
    }

    /**
     * The camera's tilt and bearing are ignored here, unlike Google Maps, whose projection follows
     * a rotated or tilted camera.
     */
    public Point toScreenLocation(LatLng location) {
        double x = centreX() + (worldX(location.longitude) - worldX(camera.target.longitude)) * scale();
        double y = centreY() + (worldY(location.latitude) - worldY(camera.target.latitude)) * scale();
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    /**
     * The same holds for the reverse mapping: the result is exact only for an untilted, unrotated
     * camera.
     */
    public LatLng fromScreenLocation(Point point) {
        double x = worldX(camera.target.longitude) + (point.x - centreX()) / scale();
        double y = worldY(camera.target.latitude) + (point.y - centreY()) / scale();
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng southwest = fromScreenLocation(new Point(0, height));
        LatLng northeast = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }
}
