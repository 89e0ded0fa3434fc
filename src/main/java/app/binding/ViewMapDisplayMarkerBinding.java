package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m7ride.passengerapp.R;

/**
 * Binding of view_map_display_marker: the marker view drawn onto the map; nothing in it is bound.
 */
public class ViewMapDisplayMarkerBinding extends ViewDataBinding {
    public final ConstraintLayout viewMapDisplayMarkerContainer;

    public ViewMapDisplayMarkerBinding(DataBindingComponent bindings, View root) {
        super(bindings, root, 0);
        viewMapDisplayMarkerContainer = (ConstraintLayout) root;
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
