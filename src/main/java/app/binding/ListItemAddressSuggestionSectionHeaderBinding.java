/*
 * Fills a section-header row from its view model. setModel stores the model and sets bit 1,
 * invalidateAll sets bit 2, and a pass with either bit writes the model's text into the label. The
 * four spaces go to the base class and are never changed here, and the text is read rather than
 * observed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.m7ride.passengerapp.R;

import ui.addresssuggestion.AddressSuggestionSectionHeaderViewModel;

/**
 * Binding of list_item_address_suggestion_section_header: the section's title between spaces.
 */
public class ListItemAddressSuggestionSectionHeaderBinding extends SpaceLabelBindingBase {

    /**
     * Dirty bits: 1 = model replaced, 2 = full rebind.
     */
    public long dirtyFlags = -1l;

    public ListItemAddressSuggestionSectionHeaderBinding(DataBindingComponent bindings, View root) {
        // 6 slots: the root, then the four spaces and the label, as listed below.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, null));
    }

    // Slots: 0 root, 1 top space, 2 start space, 3 label, 4 end space, 5 bottom space.
    private ListItemAddressSuggestionSectionHeaderBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // The base class takes the views in reverse slot order: the bottom space (5) first and the
        // top space (1) last, with the label (3) in the middle.
        super(bindings, root, 0, (Space) binding[5], (Space) binding[4], (TextView) binding[3], (Space) binding[2], (Space) binding[1]);
        ((LinearLayout) binding[0]).setTag(null);
        // Clears the tags of slots 1 to 5 in turn.
        for (int i = 1; i < 6; i++) {
            ((View) binding[i]).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        // Bit 2 makes the first pass write the label, even with no model.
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
    public void setModel(@Nullable AddressSuggestionSectionHeaderViewModel model) {
        this.model = model;
        synchronized (this) {
            // OR keeps a pending full-rebind bit.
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
        long flags;
        synchronized (this) {
            // Copy and clear under the lock, so a setModel made during the pass is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AddressSuggestionSectionHeaderViewModel model = this.model;
        if ((flags & 3) != 0) {
            // A null model gives null text. The adapter skips the write when the text is
            // unchanged.
            TextViewBindingAdapter.setText(label, model != null ? model.getText() : null);
        }
    }
}
