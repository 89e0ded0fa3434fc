/*
 * Holds the history list screen's root layout, toolbar, tab layout and pager, and keeps a view
 * model reference. It registers no LiveData, and onFieldChange refuses every change.
 * executeBindings only clears the dirty flags, so a pass requested by setViewModel or
 * invalidateAll leaves the views as they are, and the tabs and pages are filled from outside this
 * class.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import historylist.HistoryListViewModel;

import com.m7ride.passengerapp.R;

/**
 * Binding of fragment_history_list: the toolbar, the tabs and the pager of history pages; the
 * screen sets the pager's adapter itself.
 */
public class FragmentHistoryListBinding extends ViewDataBinding {

    /**
     * Bit 1 comes from setViewModel and bit 2 from invalidateAll. A nonzero value only means a
     * pass is pending.
     */
    public long dirtyFlags = -1l;
    public final Toolbar toolbar;
    public final TabLayout fragmentHistoryListTabLayout;
    public final ViewPager fragmentHistoryListViewPager;
    /**
     * Changing it directly does not mark anything dirty. Use setViewModel.
     */
    public HistoryListViewModel viewModel;

    public FragmentHistoryListBinding(DataBindingComponent bindings, View root) {
        // Four slots, in this order: the root layout, the toolbar, the tab layout and the pager.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, null));
    }

    private FragmentHistoryListBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // Zero local fields, so no LiveData change can reach onFieldChange.
        super(bindings, root, 0);
        ((LinearLayout) binding[0]).setTag(null);
        toolbar = (Toolbar) binding[1];
        toolbar.setTag(null);
        fragmentHistoryListTabLayout = (TabLayout) binding[2];
        fragmentHistoryListTabLayout.setTag(null);
        fragmentHistoryListViewPager = (ViewPager) binding[3];
        fragmentHistoryListViewPager.setTag(null);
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

    /**
     * Stores the view model and schedules a pass. The pass writes no views, so the reference is
     * only kept on the public field.
     */
    public void setViewModel(@Nullable HistoryListViewModel viewModel) {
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
