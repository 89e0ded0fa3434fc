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
 * ones, and shows both points.
 */
class MapReadyCallback(
    private val mapBaseFragment: MapBaseFragment,
    private val markerStartPoint: GeoPoint,
    private val markerEndPoint: GeoPoint
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        val start = LatLng(markerStartPoint.latitude, markerStartPoint.longitude)
        val end = LatLng(markerEndPoint.latitude, markerEndPoint.longitude)
        mapBaseFragment.map = googleMap
        mapBaseFragment.startMarker?.remove()
        mapBaseFragment.endMarker?.remove()
        mapBaseFragment.startMarker = googleMap.addMarker(MarkerOptions().position(start))
        mapBaseFragment.endMarker = googleMap.addMarker(MarkerOptions().position(end))
        val bounds = LatLngBounds.Builder().include(start).include(end).build()
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
    }
}
