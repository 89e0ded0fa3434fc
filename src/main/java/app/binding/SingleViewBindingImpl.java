/*
 * Binds nothing from its model. The constructor clears the root ConstraintLayout's tag, stores
 * this binding on the root and schedules one pass, which only clears dirtyFlags. setViewModel
 * discards the SimpleModel, and onFieldChange always returns false because nothing is observed.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m7ride.passengerapp.R;
import model.SimpleModel;

public class SingleViewBindingImpl extends SingleViewBinding {

    public long dirtyFlags = -1l;

    public SingleViewBindingImpl(DataBindingComponent bindings, View root) {
        // One slot holds the root, with no id map.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1, null, null));
    }

    private SingleViewBindingImpl(DataBindingComponent bindings, View root, Object[] binding) {
        super(bindings, root, 0);

        ((ConstraintLayout) binding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit used, and it keeps hasPendingBindings true until
            // executeBindings clears it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(SimpleModel viewModel) {
    }
}
