/*
 * Binds a layout that has no bound expressions. It tags the root with this binding and tracks only
 * an invalidation bit; executeBindings just clears dirtyFlags, so hasPendingBindings turns false
 * after the first pass. setViewModel ignores its argument, and onFieldChange reports no change
 * because no field is observed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m7ride.passengerapp.R;
import app.viewmodel2.AlternateScopedViewModel;

public class LinearLayoutBindingImpl extends LinearLayoutBinding {

    public long dirtyFlags = -1l;

    public LinearLayoutBindingImpl(DataBindingComponent bindings, View root) {
        // A single slot holds the root LinearLayout, with no extra id map.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1, null, null));
    }

    private LinearLayoutBindingImpl(DataBindingComponent bindings, View root, Object[] binding) {
        super(bindings, root, 0);

        ((LinearLayout) binding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit this class sets, and it keeps hasPendingBindings true until
            // executeBindings runs.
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
    public void setViewModel(AlternateScopedViewModel viewModel) {
    }
}
