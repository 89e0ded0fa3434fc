/*
 * Binds the user-settings screen. The toolbar and list are found by id. Each pass registers the
 * view model's favourites LiveData in slot 0 and tells the list's adapter that its data changed.
 * setViewModel and invalidateAll set bit 1, and a favourites change arrives through onFieldChange
 * as bit 2. Either bit makes the framework run another pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.m7ride.passengerapp.R;
import usersettings.UserSettingsViewModel;

/**
 * Binding of fragment_user_settings; the list reads the view model through its adapter, refreshed
 * whenever the favourites change.
 */
public class FragmentUserSettingsBinding extends UserSettingsBinding {

    /**
     * Toolbar and list ids map to indexes 1 and 2; index 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_user_settings_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_user_settings_recycler_view, 2);
    }

    /**
     * Bit 1 comes from setViewModel or invalidateAll, bit 2 from a favourites change; any non-zero
     * value means a pass is pending.
     */
    public long dirtyFlags = -1l;

    public FragmentUserSettingsBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, sViewsWithIds));
    }

    private FragmentUserSettingsBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // 1 is the single observed slot, the favourites.
        super(bindings, root, 1, (Toolbar) binding[1], (RecyclerView) binding[2]);
        ((LinearLayout) binding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 1 so a first pass is pending.
        invalidateAll();
    }

    @Override
    public void setViewModel(UserSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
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
        UserSettingsViewModel viewModel = mViewModel;
        // With no view model nothing is registered and the adapter is not refreshed.
        if (viewModel == null) return;
        updateLiveDataRegistration(0, viewModel.getFavourites());
        // The adapter is not created here. If none is attached yet, the pass only sets up
        // observation; otherwise the whole list is redrawn rather than single items.
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change, whatever its slot or field id, returns true and so requests a pass.
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }
}
