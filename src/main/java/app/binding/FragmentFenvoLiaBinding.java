/*
 * Holds the language screen's root layout, toolbar and list, and keeps a view model reference. No
 * LiveData is registered: the base class gets 0 local fields and onFieldChange refuses every
 * change. executeBindings only clears the dirty flags, so the pass that setViewModel or
 * invalidateAll schedules writes nothing to the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fenvolia.FenvoLiaViewModel;

import com.m7ride.passengerapp.R;

/**
 * Binding of fragment_user_communication_language: the toolbar and the list of languages; the
 * screen fills the list itself.
 */
public class FragmentFenvoLiaBinding extends ViewDataBinding {

    /**
     * Bit 1 is set by setViewModel and bit 2 by invalidateAll. Any nonzero value keeps
     * hasPendingBindings true until the next pass.
     */
    public long dirtyFlags = -1l;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    /**
     * Changing it directly does not mark anything dirty. Use setViewModel.
     */
    public FenvoLiaViewModel viewModel;

    public FragmentFenvoLiaBinding(DataBindingComponent bindings, View root) {
        // Three slots, in this order: the root layout, the toolbar and the list.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, null));
    }

    private FragmentFenvoLiaBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // Zero local fields, in line with onFieldChange refusing every change.
        super(bindings, root, 0);
        ((LinearLayout) binding[0]).setTag(null);
        toolbar = (Toolbar) binding[1];
        toolbar.setTag(null);
        recyclerView = (RecyclerView) binding[2];
        recyclerView.setTag(null);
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

    public void setViewModel(@Nullable FenvoLiaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
