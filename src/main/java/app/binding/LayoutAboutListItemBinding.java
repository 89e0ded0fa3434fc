/*
 * Shows two plain strings in two text views. setFirstValue and setSecondValue store a value and
 * set bit 1 or bit 2, invalidateAll sets bit 4, and each pass writes only the texts whose bit is
 * set. Nothing is observed, so a value changes on screen only through its setter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.m7ride.passengerapp.R;

/**
 * Binding of layout_about_list_item: a row of two texts, the first value above the second.
 */
public class LayoutAboutListItemBinding extends StringPairBinding {

    /**
     * Dirty bits: 1 = first value, 2 = second value, 4 = full rebind.
     */
    public long dirtyFlags = -1l;
    private final TextView firstText;
    private final TextView secondText;

    public LayoutAboutListItemBinding(DataBindingComponent bindings, View root) {
        // 3 slots: the root LinearLayout, then the first and second text views.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, null));
    }

    private LayoutAboutListItemBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // 0 local fields: nothing is registered for observation.
        super(bindings, root, 0);
        ((LinearLayout) binding[0]).setTag(null);
        firstText = (TextView) binding[1];
        firstText.setTag(null);
        secondText = (TextView) binding[2];
        secondText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 4 makes the first pass write both texts, even when neither value has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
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
    public void setFirstValue(@Nullable String firstValue) {
        // OR keeps any other pending bit, so setting both values before a pass writes both texts.
        this.firstValue = firstValue;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setSecondValue(@Nullable String secondValue) {
        this.secondValue = secondValue;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered. Returning false requests no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter called during the pass
            // leaves its bit for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 5 is bits 1 and 4. For example, flags 2 (only the second value set) skips this
        // text, while flags 4 writes both.
        if ((flags & 5) != 0) {
            TextViewBindingAdapter.setText(firstText, firstValue);
        }
        // Mask 6 is bits 2 and 4, so this text is written after setSecondValue or a full rebind.
        if ((flags & 6) != 0) {
            TextViewBindingAdapter.setText(secondText, secondValue);
        }
    }
}
