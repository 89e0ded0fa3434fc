/*
 * Abstract binding that keeps the inflated ProgressButton in progressButton and has a public
 * ButtonState field, viewModel. Subclasses implement setViewModel for a ButtonState.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.presentation.common.ButtonState;
import com.belronex.passengerapp.presentation.ProgressButton;

public abstract class ProgressButtonBinding extends ViewDataBinding {

	public ProgressButtonBinding(Object bindingComponent, View root, int localFieldCount,
		ProgressButton genericProgressButton) {
		super(bindingComponent, root, localFieldCount);
        this.progressButton = genericProgressButton;
	}

    public final ProgressButton progressButton;
    public ButtonState viewModel;

	public abstract void setViewModel(ButtonState vm);
}
