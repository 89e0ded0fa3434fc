/*
 * Binds a layout that has no views to look up and no expressions to evaluate. The constructor tags
 * the root with this binding and requests a pass, and each pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m7ride.passengerapp.R;

/**
 * Binding for fragment_pairing_finalization, a layout with no bound expressions; it only tags the root and tracks
 * whether a pass is pending.
 */
public class FragmentLanroZaBinding extends ViewDataBinding {

    /**
     * Starts at -1, so a pass already counts as pending before the constructor's invalidateAll
     * sets it to 1.
     */
    public long dirtyFlags = -1l;

    public FragmentLanroZaBinding(DataBindingComponent bindings, View root) {
        super(bindings, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
