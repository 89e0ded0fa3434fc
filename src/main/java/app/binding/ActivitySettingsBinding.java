/*
 * Binding of the settings container: the constructor maps one view, clears its tag, registers
 * itself on the root and requests a first pass. The model is kept in the inherited field; passes
 * only reset dirtyFlags, and hasPendingBindings reads any nonzero value as pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m7ride.passengerapp.R;
import settings.SettingsViewModel;

/**
 * Binding of activity_settings: the container of the user settings screen, bound to nothing but
 * the view model.
 */
public class ActivitySettingsBinding extends SettingsBinding {

    public long dirtyFlags = -1l;

    public ActivitySettingsBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1, null, null));
    }

    private ActivitySettingsBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // No local fields are registered, so no data change reaches onFieldChange.
        super(bindings, root, 0);
        ((View) binding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setViewModel(SettingsViewModel viewModel) {
        // Just stores it; no rebind is requested, as no view reads the model.
        this.mViewModel = viewModel;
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
