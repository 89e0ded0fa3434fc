/*
 * Binds the edit-favourite screen from two sources. The view model supplies the toolbar title from
 * getName, the error text from getAddress and the error's visibility from getLoading. The model's
 * favourite fills the name field and the address text. Each LiveData read goes through value,
 * which registers it under a fixed local id; a change sets that id's bit, and the next
 * executeBindings rewrites every view whichever bit is set. Both setViewModel and setModel call
 * invalidateAll, so they can come in either order, and a tap on the address passes the current
 * favourite's type to the view model's getOnTypeSelected callback.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.favourites.nav.ManageFavouritesFlowViewModelFactory;
import app.presentation.editfavourite.EditFavouriteViewModel;
import bindings.VehicleInfoBinding;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.m7ride.passengerapp.R;

/**
 * Binding of fragment_edit_favourite: the title, the favourite's name (filled once per favourite)
 * and address (a tap changes it), and the name error while the name check refuses the name.
 */
public class FragmentEditFavouriteBinding extends VehicleInfoBinding {

    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root layout, so
     * these ids take slots 1 to 6 of the 7-entry array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_edit_favourite_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_edit_favourite_name, 2);
        sViewsWithIds.put(R.id.fragment_edit_favourite_clear, 3);
        sViewsWithIds.put(R.id.fragment_edit_favourite_delete, 4);
        sViewsWithIds.put(R.id.fragment_edit_favourite_address, 5);
        sViewsWithIds.put(R.id.fragment_edit_favourite_error, 6);
    }

    private final TextView address;
    private final TextView error;
    /**
     * The favourite whose name and address were last written. It is compared by reference, so a
     * re-emitted same instance does not overwrite what the user has typed.
     */
    private DomainFavourite shownFavourite;
    /**
     * One bit per local field id. -1 sets every bit, so the first pass binds everything.
     */
    public long dirtyFlags = -1l;

    public FragmentEditFavouriteBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, null, sViewsWithIds));
    }

    private FragmentEditFavouriteBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // Declares 4 local fields, matching ids 0 to 3 used by executeBindings.
        super(bindings, root, 4, (Toolbar) binding[1], (EditText) binding[2], (View) binding[3], (View) binding[4]);
        address = (TextView) binding[5];
        error = (TextView) binding[6];
        ((LinearLayout) binding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The address opens the address screen for the favourite's type.
        address.setOnClickListener(view -> {
            // Reads the favourite at tap time rather than the one last shown. With no model, no
            // view model or no favourite, the tap does nothing.
            DomainFavourite favourite = mModel != null ? mModel.getFavourite().getValue() : null;
            if (mViewModel != null && favourite != null) mViewModel.getOnTypeSelected().invoke(favourite.getType());
        });
        invalidateAll();
    }

    @Override
    public void setViewModel(EditFavouriteViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setModel(ManageFavouritesFlowViewModelFactory model) {
        this.mModel = model;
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
            // Cleared before the LiveData are read, so a change arriving during this pass sets its
            // bit again and brings another pass instead of being lost.
            dirtyFlags = 0;
        }
        EditFavouriteViewModel viewModel = mViewModel;
        if (viewModel != null) {
            toolbar.setTitle(value(0, viewModel.getName()));
            TextViewBindingAdapter.setText(error, value(1, viewModel.getAddress()));
            // A null loading value counts as false and hides the error.
            error.setVisibility(Boolean.TRUE.equals(value(2, viewModel.getLoading())) ? View.VISIBLE : View.GONE);
        }
        DomainFavourite favourite = mModel != null ? value(3, mModel.getFavourite()) : null;
        // Example: the favourite LiveData re-emits the shown instance after the user has typed a
        // new name, so nothing is rewritten; a new instance, even one with equal content, refills
        // the name and the address. A null favourite leaves both views and shownFavourite as they
        // were.
        if (favourite != null && favourite != shownFavourite) {
            shownFavourite = favourite;
            nameInput.setText(favourite.getName());
            TextViewBindingAdapter.setText(address, favourite.getAddress().getDescription());
        }
    }

    /** Registers the field (a change marks the binding dirty) and reads its value. */
    private <T> T value(int localFieldId, LiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Example: a change to the favourite (id 3) sets 1 << 3 = 8. Returning true lets the
            // base class schedule a rebind.
            dirtyFlags |= 1l << localFieldId;
        }
        return true;
    }
}
