/*
 * Binds one history row's four text views to a HistoryListItem. The views are mapped by id into a
 * 5-slot array whose slot 0 is the root, then the binding registers itself on the root and marks
 * itself dirty. setItem stores the item, sets a dirty bit and requests a rebind. executeBindings
 * clears the flags and copies the item's time, pickup, drop-off and distance into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m7ride.passengerapp.R;

import app.history.list.adapter.HistoryListItem;

/**
 * Binding of list_item_history_list: one booking's time, pickup, drop-off and (past rides) distance.
 */
public class ListItemHistoryListBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot in the mapped array; slot 0 is kept for the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list_item_history_time, 1);
        sViewsWithIds.put(R.id.list_item_history_pickup, 2);
        sViewsWithIds.put(R.id.list_item_history_dropoff, 3);
        sViewsWithIds.put(R.id.list_item_history_distance, 4);
    }

    public final TextView time;
    public final TextView pickup;
    public final TextView dropoff;
    public final TextView distance;
    private HistoryListItem mItem;
    public long dirtyFlags = -1l;

    public ListItemHistoryListBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, sViewsWithIds));
    }

    private ListItemHistoryListBinding(DataBindingComponent bindings, View root, Object[] binding) {
        super(bindings, root, 0);
        time = (TextView) binding[1];
        pickup = (TextView) binding[2];
        dropoff = (TextView) binding[3];
        distance = (TextView) binding[4];
        ((LinearLayout) binding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public HistoryListItem getItem() {
        return mItem;
    }

    public void setItem(HistoryListItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here because executeBindings rebinds every view whenever any
            // flag is set.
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
        HistoryListItem item = mItem;
        // With no item set, the views are not touched and keep whatever text they already show.
        if (item == null) return;
        time.setText(item.getTime());
        pickup.setText(item.getPickup());
        dropoff.setText(item.getDropoff());
        distance.setText(item.getDistance());
        // The distance view is shown only when isHistoryItem is true; otherwise it is GONE and
        // takes no space, though its text is still set.
        distance.setVisibility(item.isHistoryItem() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so only setItem or invalidateAll cause a rebind.
        return false;
    }
}
