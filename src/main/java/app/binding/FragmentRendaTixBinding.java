/*
 * Binds the confirm-favourite screen to seven LiveData on the view model, registered under local
 * ids 0 to 6 on each pass. Any change sets its bit and brings another pass that rewrites every
 * view. The name field works both ways: executeBindings writes displayNameText into it, and
 * nameWatcher writes typing back. Both directions skip equal text, which stops a write in one
 * direction from bouncing back. With no view model, a pass changes nothing.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.m7ride.passengerapp.R;
import databinding.ConfirmFavouriteFragmentBinding;
import rendatix.RendaTixViewModel;

/**
 * Binding of fragment_confirm_favourite: title, icon and address of the favourite; the name field
 * (shown for a custom favourite) bound both ways to displayNameText, and the name error shown
 * while isNameValid is set.
 */
public class FragmentRendaTixBinding extends ConfirmFavouriteFragmentBinding {

    /**
     * Slot 0 is the root layout. These ids fill slots 1 to 5 of the 6-entry array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_confirm_favourite_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_confirm_favourite_icon, 2);
        sViewsWithIds.put(R.id.fragment_confirm_favourite_address, 3);
        sViewsWithIds.put(R.id.fragment_confirm_favourite_name, 4);
        sViewsWithIds.put(R.id.fragment_confirm_favourite_error, 5);
    }

    /**
     * Ids 0 to 6: title, icon, address, name, custom flag, name-valid flag and error text.
     */
    private static final int FIELDS = 7;

    private final ImageView icon;
    private final TextView address;
    private final TextView error;
    public long dirtyFlags = -1l;

    /** Typing writes the name back into displayNameText. */
    private final TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            RendaTixViewModel viewModel = mViewModel;
            MutableLiveData<String> name = viewModel != null ? viewModel.getDisplayNameText() : null;
            String text = s.toString();
            // Example: executeBindings sets the field to the stored name, this fires with equal
            // text, and no setValue follows. Typing a new letter makes the text differ, so it is
            // stored; the LiveData change schedules a pass, and that pass finds the field already
            // matching.
            if (name != null && !text.equals(name.getValue())) name.setValue(text);
        }
    };

    public FragmentRendaTixBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, sViewsWithIds));
    }

    private FragmentRendaTixBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // The base class holds the toolbar and the name field, read below as toolbarAddress and
        // etName.
        super(bindings, root, FIELDS, (Toolbar) binding[1], (EditText) binding[4]);
        icon = (ImageView) binding[2];
        address = (TextView) binding[3];
        error = (TextView) binding[5];
        // Attached before the first pass, so the watcher is already in place when executeBindings
        // writes the name.
        etName.addTextChangedListener(nameWatcher);
        ((LinearLayout) binding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(RendaTixViewModel viewModel) {
        this.mViewModel = viewModel;
        // Invalidates everything, since every view depends on the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = -1l;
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
        RendaTixViewModel viewModel = mViewModel;
        // The flags are already cleared, so with no view model the views keep what was last bound.
        if (viewModel == null) return;
        String title = value(0, viewModel.getTitleText());
        Drawable drawable = value(1, viewModel.getIconDrawable());
        String addressText = value(2, viewModel.getAddressText());
        String name = value(3, viewModel.getDisplayNameText());
        Boolean custom = value(4, viewModel.isCustom());
        Boolean nameError = value(5, viewModel.isNameValid());
        toolbarAddress.setTitle(title);
        icon.setImageDrawable(drawable);
        TextViewBindingAdapter.setText(address, addressText);
        // A null name leaves the field as it is, and an equal one is skipped so the cursor stays
        // in place while typing.
        if (name != null && !name.contentEquals(etName.getText())) etName.setText(name);
        etName.setVisibility(Boolean.TRUE.equals(custom) ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(error, value(6, viewModel.getErrorText()));
        // Both flags must hold TRUE, and null counts as false. Example: custom false hides the
        // name field and the error, even when isNameValid is true.
        error.setVisibility(Boolean.TRUE.equals(custom) && Boolean.TRUE.equals(nameError) ? View.VISIBLE : View.GONE);
    }

    /** Registers the field (a change marks the binding dirty) and reads its value. */
    private <T> T value(int localFieldId, LiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1l << localFieldId;
        }
        return true;
    }
}
