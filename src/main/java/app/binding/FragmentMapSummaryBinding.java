/*
 * Wraps the summary map layout: the root is the container, and the map view is looked up by id. No
 * LiveData is registered and executeBindings is empty, so setting the view model only stores it
 * for getViewModel and never touches the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.map.MapViewModel;

import com.google.android.gms.maps.MapView;
import com.m7ride.passengerapp.R;

/**
 * Binding of fragment_map_summary: the map view in its container; the view model's state is
 * observed by the fragment, not bound here.
 */
public class FragmentMapSummaryBinding extends ViewDataBinding {
    public final FrameLayout mapContainer;
    public final MapView mapView;

    @Nullable
    private MapViewModel viewModel;

    public FragmentMapSummaryBinding(DataBindingComponent bindings, View root) {
        // Zero local fields. The views are found directly rather than through mapBindings, so the
        // root must be a FrameLayout that contains a view with id map_view.
        super(bindings, root, 0);
        mapContainer = (FrameLayout) root;
        mapView = root.findViewById(R.id.map_view);
        root.setTag(R.id.dataBinding, this);
    }

    @Nullable
    public MapViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable MapViewModel viewModel) {
        // Schedules no pass, which matches executeBindings binding nothing.
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the framework never finds work here.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
