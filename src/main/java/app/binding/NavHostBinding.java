/*
 * A binding for a layout whose root is a FragmentContainerView and that binds no data. mapBindings
 * gets a 1-slot array and no id table, so only the root is mapped, and the root goes to
 * FragmentContainerBindingBase. setModel stores the model without setting a flag or requesting a
 * rebind. executeBindings only clears the flags, so the model never reaches a view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.m7ride.passengerapp.R;
import flow.FragmentModel;

/**
 * A flow activity's navigation host, bound to nothing but the flow model; the named bindings of the flow
 * layouts extend it.
 */
public class NavHostBinding extends FragmentContainerBindingBase {

    public long dirtyFlags = -1l;

    public NavHostBinding(DataBindingComponent bindings, View root) {
        // One slot, for the root only, because no views are looked up by id.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1, null, null));
    }

    private NavHostBinding(DataBindingComponent bindings, View root, Object[] binding) {
        super(bindings, root, 0, (FragmentContainerView) binding[0]);
        ((FragmentContainerView) binding[0]).setTag(null);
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
    public void setModel(@Nullable FragmentModel model) {
        // The model is stored without marking anything dirty, so no rebind follows.
        this.mModel = model;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does, which makes hasPendingBindings false
            // afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
