/*
 * Fills one row of the communication-language list from its item view model. setViewModel sets bit
 * 1, invalidateAll sets bit 2, and a pass with either bit writes the display text and the radio
 * button's checked state. The item is read, not observed, so a selection change shows only after
 * setViewModel or invalidateAll is called again. The root LinearLayout is public as
 * languageItemView, while the text and radio button stay private.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.fenvolia.CommunicationLanguageItemViewModel;

import com.m7ride.passengerapp.R;

/**
 * Binding of list_item_communication_language_cell_layout: the language's name, checked when it is
 * the selected one; the whole row takes the click.
 */
public class ListItemCommunicationLanguageCellLayoutBinding extends ViewDataBinding {

    /**
     * Dirty bits: 1 = view model replaced, 2 = full rebind.
     */
    public long dirtyFlags = -1l;
    /**
     * Slot 0, the root itself, exposed so that callers can reach the row as a whole.
     */
    public final LinearLayout languageItemView;
    private final TextView nameText;
    private final RadioButton selectedButton;
    /**
     * Changing it directly does not mark anything dirty. Use setViewModel.
     */
    public CommunicationLanguageItemViewModel viewModel;

    public ListItemCommunicationLanguageCellLayoutBinding(DataBindingComponent bindings, View root) {
        // 3 slots: the root row, the name text and the radio button.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, null));
    }

    private ListItemCommunicationLanguageCellLayoutBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // 0 local fields: nothing is registered for observation.
        super(bindings, root, 0);
        languageItemView = (LinearLayout) binding[0];
        languageItemView.setTag(null);
        nameText = (TextView) binding[1];
        nameText.setTag(null);
        selectedButton = (RadioButton) binding[2];
        selectedButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 2 makes the first pass clear the text and uncheck the button when no view model is
        // set yet.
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

    public void setViewModel(@Nullable CommunicationLanguageItemViewModel viewModel) {
        this.viewModel = viewModel;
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
            // Flags are copied and cleared under the lock, so a setViewModel made during the pass
            // schedules a later pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        CommunicationLanguageItemViewModel viewModel = this.viewModel;
        // Mask 3: either bit rewrites both views together.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(nameText, viewModel != null ? viewModel.getDisplayText() : null);
            // A null view model leaves the button unchecked; otherwise isSelected() decides, so
            // true checks it.
            selectedButton.setChecked(viewModel != null && viewModel.isSelected());
        }
    }
}
