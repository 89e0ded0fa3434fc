package app.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import geo.GeoPoint

/**
 * Stores the ready map on the fragment, puts its start and end markers in place of any earlier
 * ones, and shows the points it has. A missing point gets no marker; with neither, the camera
 * stays where it is.
 */
class MapReadyCallback(
    private val mapBaseFragment: MapBaseFragment,
    private val markerStartPoint: GeoPoint?,
    private val markerEndPoint: GeoPoint?
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        val start = markerStartPoint?.let { LatLng(it.latitude, it.longitude) }
        val end = markerEndPoint?.let { LatLng(it.latitude, it.longitude) }
        mapBaseFragment.map = googleMap
        mapBaseFragment.startMarker?.remove()
        mapBaseFragment.endMarker?.remove()
        mapBaseFragment.startMarker = start?.let { googleMap.addMarker(MarkerOptions().position(it)) }
        mapBaseFragment.endMarker = end?.let { googleMap.addMarker(MarkerOptions().position(it)) }
        val points = listOfNotNull(start, end)
        if (points.isNotEmpty()) {
            val bounds = LatLngBounds.Builder().apply { points.forEach { include(it) } }.build()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
        }
    }
}
