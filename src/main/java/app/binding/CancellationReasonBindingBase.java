/*
 * Holds the cancellation-reason row's views and model for the generated subclass, which binds them
 * and reads customReasonInput in its inverse listener. The constructor keeps the input, the radio
 * button, the root layout and the title. The TextInputLayout argument is accepted but not stored,
 * and the local field count goes on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cancellationreason.CancellationReasonViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CancellationReasonBindingBase extends ViewDataBinding {
    public final TextInputEditText customReasonInput;
    public final RadioButton reasonRadio;
    public final ConstraintLayout rootLayout;
    public final TextView reasonTitle;
    /**
     * Assigned by setModel in the subclass. The inverse listener writes customText on whatever
     * object this holds at the moment the user types.
     */
    public CancellationReasonViewModel model;
    public CancellationReasonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextInputEditText customReasonInput,
                                         TextInputLayout customReasonCell,
                                         RadioButton reasonRadio, ConstraintLayout rootLayout,
                                         TextView reasonTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customReasonInput = customReasonInput;
        this.reasonRadio = reasonRadio;
        this.rootLayout = rootLayout;
        this.reasonTitle = reasonTitle;
    }

    public abstract void setModel(CancellationReasonViewModel model);
}
