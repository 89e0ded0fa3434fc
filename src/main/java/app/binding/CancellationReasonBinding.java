/*
 * Binds one cancellation-reason row: the model's text goes to the title, its selection flag to the
 * radio button and its custom text to the input. reasonTextChanged copies what the user types back
 * into the model's customText. setModel sets dirty bit 0 and invalidateAll sets bit 1.
 * executeBindings takes and clears the mask under the lock, refreshes all three views on either
 * bit, and attaches the text watcher only when bit 1 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import cancellationreason.CancellationReasonViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m7ride.passengerapp.R;

public class CancellationReasonBinding extends CancellationReasonBindingBase {
    // views with ids that have no binding expression, keyed to their index in the mapped views
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The text-input layout only needs to be found by id, into slot 4.
        sViewsWithIds.put(R.id.cancellation_reason_item_with_text_cell_custom_reason_text_input_layout, 4);
    }

    // writes the edited custom reason back into the model
    public InverseBindingListener reasonTextChanged;
    // dirty flags: bit 0 = model, bit 1 = initial bind
    public long dirtyFlags = -1L;

    {
        // Built in an instance initializer, so the listener exists before the constructor calls
        // invalidateAll. It reads customReasonInput and model only when a change fires, not when
        // it is created.
        reasonTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String convCustomReason = TextViewBindingAdapter.getTextString(customReasonInput);
                final CancellationReasonViewModel currentModel = model;
                // With no model bound, the typed text is dropped.
                if ((currentModel != null ? 1 : 0) != 0) {
                    currentModel.customText = convCustomReason;
                }
            }
        };
    }

    public CancellationReasonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null,
                sViewsWithIds));
    }

    private CancellationReasonBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] objs) {
        // Slot order is 0 root layout, 1 title, 2 radio button, 3 input, 4 input layout. A local
        // field count of 0 means onFieldChange never reports a change.
        super(bindingComponent, root, 0, (TextInputEditText) objs[3], (TextInputLayout) objs[4],
                (RadioButton) objs[2], (ConstraintLayout) objs[0], (TextView) objs[1]
        );
        this.customReasonInput.setTag(null);
        this.reasonRadio.setTag(null);
        this.rootLayout.setTag(null);
        this.reasonTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 both refreshes the views and attaches the watcher in executeBindings.
            dirtyFlags = 2;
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
    public void setModel(CancellationReasonViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1;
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
        java.lang.String reasonTitleText = null;
        java.lang.String customReasonInputText = null;
        boolean reasonRadioChecked = false;

        CancellationReasonViewModel model = this.model;

        // A null model leaves the defaults: null texts and an unchecked radio button.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                reasonTitleText = model.text;
                reasonRadioChecked = model.isSelected;
                customReasonInputText = model.customText;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // On the first pass this runs before the watcher is attached below, so loading the
            // model's text does not call reasonTextChanged.
            TextViewBindingAdapter.setText(this.customReasonInput, customReasonInputText);
            CompoundButtonBindingAdapter.setChecked(this.reasonRadio, reasonRadioChecked);
            TextViewBindingAdapter.setText(this.reasonTitle, reasonTitleText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // the text watcher is attached only once, on the initial bind
            TextViewBindingAdapter.setTextWatcher(this.customReasonInput, null, null, null,
                    reasonTextChanged);
        }
    }

}
