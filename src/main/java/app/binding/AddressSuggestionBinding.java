/*
 * Binds one address-suggestion list row by writing the model's description into the label. It
 * observes nothing, so the dirty mask holds only bit 0, set by setModel, and bit 1, set by
 * invalidateAll for the first bind. executeBindings takes and clears that mask under the lock and
 * refreshes the label when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.addresssuggestion.AddressSuggestionViewModel;

import com.m7ride.passengerapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddressSuggestionBinding extends AddressSuggestionBindingBase {
    // views with ids that have no binding expression, keyed to their index in the mapped views
    public static final SparseIntArray sViewsWithIds;

    static {
        // The spacers and the icon have ids but no expressions, so they are found by id into slots
        // 2–7. The label sits in slot 1 and the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item_address_suggestion_top_space, 2);
        sViewsWithIds.put(R.id.list_item_address_suggestion_bottom_space, 3);
        sViewsWithIds.put(R.id.list_item_address_suggestion_start_space, 4);
        sViewsWithIds.put(R.id.list_item_address_suggestion_end_space, 5);
        sViewsWithIds.put(R.id.list_item_address_suggestion_icon, 6);
        sViewsWithIds.put(R.id.list_item_address_suggestion_icon_space, 7);
    }

    // dirty flags: bit 0 = model, bit 1 = initial bind
    public long dirtyFlags = -1L;

    public AddressSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        // There are no included layouts, hence the null includes argument. The eight slots cover
        // the root, the label and six id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null,
                sViewsWithIds));
    }

    private AddressSuggestionBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] objs) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (Space) objs[3], (Space) objs[5], (ImageView) objs[6],
                (Space) objs[7], (Space) objs[4], (TextView) objs[1], (Space) objs[2]
        );
        this.label.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone covers the label, since executeBindings tests mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(AddressSuggestionViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String labelText = null;

        AddressSuggestionViewModel model = this.model;

        // Example: a new model leaves 0x1 and the first bind leaves 0x2, and each passes the 0x3
        // test. A null model leaves labelText null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                labelText = model.getDescription();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, labelText);
        }
    }
}
