/*
 * Hosts a map view inside a data-bound summary layout and passes the fragment's lifecycle events
 * on to that map view. onCreateView inflates the layout and two marker layouts, binds the shared
 * MapViewModel and observes its uiState with a MapStateObserver. initMapAsync only requests the
 * map once onCreateView has set binding; before that, it does nothing.
 */
package app.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.binding.FragmentMapSummaryBinding
import app.binding.ViewMapDisplayMarkerBinding
import app.confirmation.MapStateObserver
import app.di2.ViewModelFragment
import geo.GeoPoint

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.m7ride.passengerapp.R

import java.util.Objects

abstract class MapBaseFragment :
    ViewModelFragment<MapViewModel>(
        MapViewModel::class.java
    ) {

    companion object {
        // MapStateObserver's default branch: each value is a display state to draw.
        const val DEFAULT_STATE = 2
    }

    lateinit var binding: FragmentMapSummaryBinding
    lateinit var startMarkerBinding: ViewMapDisplayMarkerBinding
    lateinit var endMarkerBinding: ViewMapDisplayMarkerBinding
    @JvmField
    var map: GoogleMap? = null
    @JvmField
    var startMarker: Marker? = null
    @JvmField
    var endMarker: Marker? = null

    fun initMapAsync(
        markerStartPoint: GeoPoint?,
        markerEndPoint: GeoPoint?
    ) {
        if (::binding.isInitialized) {
            binding.mapView.getMapAsync(
                MapReadyCallback(
                    mapBaseFragment = this,
                    markerStartPoint = markerStartPoint,
                    markerEndPoint = markerEndPoint
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_summary, container, false)
        // The marker bindings are inflated with no parent, so they are not added to the view
        // hierarchy here.
        startMarkerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_map_display_marker, null, false)
        endMarkerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_map_display_marker, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The map view must get onCreate with the saved state before it is used; onResume, onPause
        // and onDestroyView pass on the remaining lifecycle calls.
        binding.mapView.onCreate(savedInstanceState)
        viewModel.uiState
            .observe(viewLifecycleOwner, MapStateObserver(this, DEFAULT_STATE))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Throws NullPointerException if viewModel is null at this point.
        Objects.requireNonNull(viewModel)
    }

    override fun onPause() {
        // The map view is paused before the fragment's own pause, the reverse of the order used in
        // onResume.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }
}
