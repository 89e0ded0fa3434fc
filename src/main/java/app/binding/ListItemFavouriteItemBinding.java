/*
 * Binds one favourite row's views to a FavouriteListItemViewModel through the data-binding
 * lifecycle. The public constructor maps the layout's views into an array by id. The private one
 * takes the four views out of that array, registers itself on the root and marks everything dirty.
 * setViewModel and invalidateAll set bits in dirtyFlags and request a rebind, and executeBindings
 * clears the flags and copies the view model's current values into the views. Nothing inside the
 * view model is observed, so its later changes only show after another setViewModel or
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.favourite.FavouriteListItemViewModel;
import com.m7ride.passengerapp.R;

/**
 * Binding of list_item_favourite_item: the favourite's icon, label and address, and the favourite
 * button (filled when the favourite is saved).
 */
public class ListItemFavouriteItemBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list_item_favourite_item_icon, 1);
        sViewsWithIds.put(R.id.list_item_favourite_item_label, 2);
        sViewsWithIds.put(R.id.list_item_favourite_item_text, 3);
        sViewsWithIds.put(R.id.list_item_favourite_item_button, 4);
    }

    public final ImageView icon;
    public final TextView label;
    public final TextView text;
    public final ImageView favouriteButton;
    public FavouriteListItemViewModel viewModel;
    public long dirtyFlags = -1l;

    public ListItemFavouriteItemBinding(DataBindingComponent bindings, View root) {
        // The array has 5 slots: the root at index 0 plus the four mapped views.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, sViewsWithIds));
    }

    private ListItemFavouriteItemBinding(DataBindingComponent bindings, View root, Object[] binding) {
        super(bindings, root, 0);
        icon = (ImageView) binding[1];
        label = (TextView) binding[2];
        text = (TextView) binding[3];
        favouriteButton = (ImageView) binding[4];
        ((LinearLayout) binding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs a first binding even with no view model set; with a null view model the icon and
        // texts are cleared and the button shows ic_add.
        invalidateAll();
    }

    public void setViewModel(FavouriteListItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings does not check which bit is set; any nonzero value rebinds all four
            // views.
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
        synchronized (this) {
            // The flags are cleared under the lock before the view model is read, so a
            // setViewModel during binding sets a new bit and causes another pass instead of being
            // lost.
            dirtyFlags = 0;
        }
        FavouriteListItemViewModel viewModel = this.viewModel;
        icon.setImageDrawable(viewModel != null ? viewModel.getIcon() : null);
        TextViewBindingAdapter.setText(label, viewModel != null ? viewModel.getLabel() : null);
        TextViewBindingAdapter.setText(text, viewModel != null ? viewModel.getText() : null);
        // Only an isAdded of exactly TRUE shows ic_favourites; false and null both show ic_add.
        favouriteButton.setImageResource(viewModel != null && Boolean.TRUE.equals(viewModel.isAdded())
                ? R.drawable.ic_favourites : R.drawable.ic_add);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a reported field change never triggers a rebind.
        return false;
    }
}
