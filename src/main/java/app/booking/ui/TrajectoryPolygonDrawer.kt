/*
 * Draws a curved arc from pickup to destination on the activity's map and adds the resulting
 * polygon to the activity's list. It takes the chord midpoint, moves a circle center sideways from
 * it and samples 500 points along the arc. It then walks back over them so the outline closes
 * along the same curve.
 */
package app.booking.ui

import android.content.res.Resources
import geo.GeoPoint
import app.presentation.common.resolveThemeAttr
import app.util.GeoMath
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.belronex.booking.presentation.BookingActivity

class TrajectoryPolygonDrawer(
	private val activity: BookingActivity
) : (GeoPoint, GeoPoint) -> Boolean? {
	// Returns null while the map is not ready.
	override fun invoke(pickupPosition: GeoPoint, destinationPosition: GeoPoint): Boolean? {
		val map = activity.googleMap ?: return null
		val existingPolygons = activity.polygons
		val pickupLatLng = LatLng(pickupPosition.latitude, pickupPosition.longitude)
		val destinationLatLng = LatLng(destinationPosition.latitude, destinationPosition.longitude)
		val colorArg = resolveThemeAttr(activity, com.stripe.android.R.attr.colorPrimary)
		var dir = GeoMath.bearing(pickupLatLng, destinationLatLng)
		val center: LatLng
		val dis: Double
		// With a negative bearing, the distance, bearing and midpoint are taken from the
		// destination side instead.
		if (dir < 0) {
			dis = GeoMath.distance(destinationLatLng, pickupLatLng)
			dir = GeoMath.bearing(destinationLatLng, pickupLatLng)
			center = GeoMath.destination(destinationLatLng, dis * 0.5, dir)
		} else {
			dis = GeoMath.distance(pickupLatLng, destinationLatLng)
			center = GeoMath.destination(pickupLatLng, dis * 0.5, dir)
		}
		val resolution = 500
		// Circle through both points whose arc bulges by 0.3 of half the distance (0.09 = 0.3 squared)
		val radius = (1 + 0.09) * dis * 0.5 / (2 * 0.3)
		// For a distance of 1000, the radius is 1.09*500/0.6 ≈ 908.3 and the offset is
		// 0.91*500/0.6 ≈ 758.3. That leaves a bulge of 150, which is 0.3 of 500.
		val centerOffset = (1 - 0.09) * dis * 0.5 / (2 * 0.3)
		val arcCenter = GeoMath.destination(center, centerOffset, dir + 90.0)
		val bar = GeoMath.bearing(arcCenter, pickupLatLng)
		val foo = GeoMath.bearing(arcCenter, destinationLatLng)
		val barFooDelta = (foo - bar) / resolution
		val polygon = PolygonOptions()
		val upperUnderMarker = ArrayList<LatLng>()
		for (i in 0 until resolution) {
			val current = GeoMath.destination(arcCenter, radius, bar + barFooDelta * i)
			polygon.add(current)
			upperUnderMarker.add(current)
		}

		// Walks back down to index 1, so the outline returns along the arc without repeating the
		// start point.
		for (i in upperUnderMarker.size - 1 downTo 1) {
			polygon.add(upperUnderMarker[i])
		}
		polygon.strokeColor(colorArg)
		polygon.strokeWidth((4 * Resources.getSystem().displayMetrics.density).toInt().toFloat())

		val returnVal = map.addPolygon(polygon)
		upperUnderMarker.clear()
		return existingPolygons.add(returnVal)
	}
}
