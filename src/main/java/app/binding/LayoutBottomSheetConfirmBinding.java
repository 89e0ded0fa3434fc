/*
 * Turns the confirm state into the enabled flag of the sheet's button. setState stores the state
 * and sets bit 1, invalidateAll sets bit 2, and a pass with either bit re-reads state.isEnabled().
 * The state is not observed, so a change inside the same state object reaches the button only
 * after setState or invalidateAll is called again.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.presentation.common.ConfirmState;

import com.m7ride.passengerapp.R;

/**
 * Binding of layout_bottom_sheet_confirm: the confirm button is enabled as the state says.
 */
public class LayoutBottomSheetConfirmBinding extends ConfirmationBinding {

    /**
     * Dirty bits: 1 = state replaced, 2 = full rebind.
     */
    public long dirtyFlags = -1l;

    public LayoutBottomSheetConfirmBinding(DataBindingComponent bindings, View root) {
        // 2 slots: index 0 is the FrameLayout root and index 1 the confirm button.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, null, null));
    }

    private LayoutBottomSheetConfirmBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // The base class keeps the button as confirmButton; no fields are observed.
        super(bindings, root, 0, (Button) binding[1]);
        ((FrameLayout) binding[0]).setTag(null);
        confirmButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 2 makes the first pass set the button from whatever state is present, null included.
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
    public void setState(@Nullable ConfirmState state) {
        this.state = state;
        synchronized (this) {
            // OR keeps a pending full-rebind bit.
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can request a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock leaves the bit of a setState made during the
            // pass for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ConfirmState state = this.state;
        // Without a state the button stays disabled.
        if ((flags & 3) != 0) {
            // For example, a null state gives false, and a state whose isEnabled() is true gives
            // true.
            confirmButton.setEnabled(state != null && state.isEnabled());
        }
    }
}
