/*
 * Keeps two name fields and a view model's first-name and last-name LiveData in step in both
 * directions. executeBindings copies only the names whose dirty bit is set into their fields, and
 * it registers each LiveData under local id 0 or 1 so a later change sets that field's bit. The
 * binding is itself the TextWatcher for both fields, and any edit reports both current texts to
 * onNamesChanged. Writes skip text that already matches, so a name the view model republishes
 * after an edit does not reset the field.
 */
package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.m7ride.passengerapp.R;
import editnames.EditNamesViewModel;

/**
 * Binding of fragment_edit_names: the toolbar and the two name fields. The loaded names fill the
 * fields, and every edit goes back to the view model.
 */
public abstract class FragmentEditNamesBindingBase extends ViewDataBinding implements TextWatcher {

    /**
     * Dirty bits: 1 = first name, 2 = last name, 4 = view model replaced.
     */
    public long dirtyFlags = -1l;
    public final Toolbar toolbar;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public EditNamesViewModel viewModel;

    /**
     * Slots 0 to 3 hold the root layout, the toolbar, the first-name field and the last-name
     * field, as the casts below show.
     */
    protected FragmentEditNamesBindingBase(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, null));
    }

    private FragmentEditNamesBindingBase(DataBindingComponent bindings, View root, Object[] binding) {
        // Two local fields: id 0 for the first name, id 1 for the last name.
        super(bindings, root, 2);
        ((LinearLayout) binding[0]).setTag(null);
        toolbar = (Toolbar) binding[1];
        toolbar.setTag(null);
        firstNameInput = (EditText) binding[2];
        firstNameInput.setTag(null);
        lastNameInput = (EditText) binding[3];
        lastNameInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        firstNameInput.addTextChangedListener(this);
        lastNameInput.addTextChangedListener(this);
    }

    public void setViewModel(EditNamesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 alone reaches both name blocks, so a new view model refills and re-registers
            // both fields.
            dirtyFlags |= 4;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is enough here: masks 5 and 6 in executeBindings both include it, so both fields
            // are refilled.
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditNamesViewModel viewModel = this.viewModel;
        // 5 = first-name bit 1 plus view-model bit 4. Example: the last name changes and
        // onFieldChange sets 2; 2 & 5 = 0 skips this block, while 2 & 6 = 2 runs only the
        // last-name block.
        if ((dirtyFlags & 5) != 0) {
            LiveData<String> firstName = viewModel != null ? viewModel.getFirstName() : null;
            // Registering again on each pass moves the listener to the new view model's LiveData
            // after the view model has been replaced.
            updateLiveDataRegistration(0, firstName);
            setText(firstNameInput, firstName != null ? firstName.getValue() : null);
        }
        if ((dirtyFlags & 6) != 0) {
            LiveData<String> lastName = viewModel != null ? viewModel.getLastName() : null;
            updateLiveDataRegistration(1, lastName);
            setText(lastNameInput, lastName != null ? lastName.getValue() : null);
        }
    }

    // Only a differing value is set, so a field being typed in keeps its cursor.
    private static void setText(EditText input, String value) {
        // A null name clears the field.
        String text = value != null ? value : "";
        if (!text.contentEquals(input.getText())) {
            input.setText(text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 from local ids 0 and 1 is accepted. Anything else returns false and
        // schedules no rebind.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 1 : 2;
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An edit in either field sends both current texts, so the view model always gets a full
        // pair. A setText from executeBindings that changes a field also ends up here.
        if (viewModel != null) {
            viewModel.onNamesChanged(firstNameInput.getText().toString(), lastNameInput.getText().toString());
        }
    }
}
