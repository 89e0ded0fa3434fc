/*
 * Reads the view model's selected state and text as plain values on each pass rather than
 * observing them. A change inside the same model therefore shows only after setViewModel or
 * invalidateAll. Bit 1 of dirtyFlags marks a new model and bit 2 a full invalidation.
 * executeBindings takes both bits under the lock and writes the radio button and label together.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.ui.bottomsheet.BottomSheetItemSelectableViewModel;
import com.m7ride.passengerapp.R;

/**
 * Binds a BottomSheetItemSelectableViewModel's selected state and text into the radio button and label.
 */
public class RadioItemBindingImpl extends RadioItemBinding {

    public long dirtyFlags = -1l;

    public RadioItemBindingImpl(DataBindingComponent bindings, View root) {
        // Three slots: the root layout at 0, the label at 1 and the radio button at 2.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, null));
    }

    private RadioItemBindingImpl(DataBindingComponent bindings, View root, Object[] binding) {
        // Zero local fields, since no LiveData or observable is registered.
        super(bindings, root, 0, (ConstraintLayout) binding[0], (RadioButton) binding[2], (TextView) binding[1]);
        rootLayout.setTag(null);
        radioButton.setTag(null);
        labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public void executeBindings() {
        long dirtyFlags = 0;
        String labelTextValue = null;
        boolean radioButtonChecked = false;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BottomSheetItemSelectableViewModel viewModel = this.viewModel;
        // Mask 3 matches either bit. With a null view model the radio is set unchecked and the
        // label text is set to null.
        if ((3 & dirtyFlags) != 0) {
            if (viewModel != null) {
                radioButtonChecked = viewModel.isSelected();
                labelTextValue = viewModel.getText();
            }
        }

        if ((3 & dirtyFlags) != 0) {
            // Example: a model with isSelected true and text "Card" checks the radio and shows
            // "Card".
            CompoundButtonBindingAdapter.setChecked(this.radioButton, radioButtonChecked);
            TextViewBindingAdapter.setText(this.labelText, labelTextValue);
        }
    }

    @Override
    public void setViewModel(BottomSheetItemSelectableViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 falls inside mask 3, so the next pass re-reads both values from the new model.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a field change to handle.
        return false;
    }
}
