/*
 * Binds a MapMarkerModel to the marker view. Only the point's description is bound, and it becomes
 * the icon's content description. A single dirty boolean stands in for flag bits. Views are found
 * with findViewById instead of mapBindings, and the root itself is the ConstraintLayout container.
 * setPoint stores the point and goes through invalidateAll, and executeBindings clears the flag
 * before binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m7ride.passengerapp.R;

import mapmodels.MapMarkerModel;

/**
 * Binding of view_map_display_marker: the marker view drawn onto the map; the point's description
 * becomes the icon's content description.
 */
public class ViewMapDisplayMarkerBinding extends ViewDataBinding {
    public final ConstraintLayout viewMapDisplayMarkerContainer;
    public final ImageView viewMapDisplayMarkerIcon;

    @Nullable
    private MapMarkerModel point;

    /**
     * Starts true, so hasPendingBindings reports pending work from construction. The constructor
     * requests no rebind, though, so nothing is bound until setPoint or invalidateAll runs.
     */
    private boolean dirty = true;

    public ViewMapDisplayMarkerBinding(DataBindingComponent bindings, View root) {
        super(bindings, root, 0);
        viewMapDisplayMarkerContainer = (ConstraintLayout) root;
        viewMapDisplayMarkerIcon = root.findViewById(R.id.view_map_display_marker_icon);
        root.setTag(R.id.dataBinding, this);
    }

    @Nullable
    public MapMarkerModel getPoint() {
        return point;
    }

    public void setPoint(@Nullable MapMarkerModel point) {
        this.point = point;
        // Every setPoint, even with the same point, marks the binding dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the point is read, so a setPoint during binding sets
            // the flag again and is rebound.
            dirty = false;
        }
        MapMarkerModel point = this.point;
        // A null point clears the icon's content description.
        viewMapDisplayMarkerIcon.setContentDescription(point != null ? point.getDescription() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
