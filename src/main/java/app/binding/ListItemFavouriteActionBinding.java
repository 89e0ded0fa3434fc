/*
 * Shows a favourite-list action's text in a row whose root is itself the TextView. setViewModel
 * sets bit 1 and invalidateAll sets bit 2, but executeBindings rewrites the text whatever bits are
 * set. Nothing is observed, so a new text reaches the view only through another setViewModel or
 * invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.favourite.FavouriteListActionViewModel;
import com.m7ride.passengerapp.R;

/**
 * Binding of list_item_favourite_action: one text, the action's.
 */
public class ListItemFavouriteActionBinding extends ViewDataBinding {

    public final TextView text;
    /**
     * Assigning it directly marks nothing dirty; setViewModel also requests a pass.
     */
    public FavouriteListActionViewModel viewModel;
    /**
     * Any non-zero value means a pass is pending.
     */
    public long dirtyFlags = -1l;

    public ListItemFavouriteActionBinding(DataBindingComponent bindings, View root) {
        // One slot: the root TextView.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1, null, null));
    }

    private ListItemFavouriteActionBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // 0 local fields.
        super(bindings, root, 0);
        text = (TextView) binding[0];
        text.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 2 makes the first pass write the text, which is null with no view model.
        invalidateAll();
    }

    public void setViewModel(FavouriteListActionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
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
    protected void executeBindings() {
        // The bits are only cleared, not read: every pass rewrites the text.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // A null view model gives null text.
        TextViewBindingAdapter.setText(text, viewModel != null ? viewModel.getText() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can request a pass.
        return false;
    }
}
