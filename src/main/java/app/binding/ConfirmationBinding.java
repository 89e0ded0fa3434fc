package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.presentation.common.ConfirmState;

/**
 * Base for the confirm panel of a bottom sheet: one button whose enabled state follows the bound
 * ConfirmState.
 */
public abstract class ConfirmationBinding extends ViewDataBinding {
    public final Button confirmButton;
    /**
     * Changing it directly does not mark anything dirty. Use setState.
     */
    public ConfirmState state;

    public ConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
    }

    public abstract void setState(ConfirmState state);
}
