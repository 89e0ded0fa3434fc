/*
 * Binds one tip button to a ButtonState. The root view is itself the ProgressButton, so no views
 * are mapped. The root is cast and handed to ProgressButtonBinding, and executeBindings later uses
 * it as progressButton. setViewModel stores the state, sets a dirty bit and requests a rebind.
 * executeBindings then clears the flags and applies the stored state.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.presentation.common.ButtonState;
import com.belronex.passengerapp.presentation.ProgressButton;
import com.m7ride.passengerapp.R;

/**
 * Binding for list_item_tips, one button of the ride's tips strip: the root is the button, and the
 * bound ButtonState is its progress state.
 */
public class ListItemTipsBinding extends ProgressButtonBinding {

    public long dirtyFlags = -1l;

    public ListItemTipsBinding(DataBindingComponent bindings, View root) {
        super(bindings, root, 0, (ProgressButton) root);
        // Clears the root's layout tag before the binding registers itself under R.id.dataBinding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ButtonState vm) {
        this.viewModel = vm;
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
        // A null state leaves the button's current progress state as it is.
        if (viewModel != null) {
            progressButton.setProgressState(viewModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes inside a ButtonState only show after another
        // setViewModel.
        return false;
    }
}
