/*
 * Shows or hides the whole error layout from the isVisible LiveData of a ViewStateSource. In
 * dirtyFlags, bit 1 means that LiveData changed, 2 a new view model and 4 a full invalidation.
 * executeBindings clears the bits, re-registers the LiveData in slot 0 and sets the root layout's
 * visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.m7ride.passengerapp.R;
import app.presentation.common.ViewStateSource;

public class GenericErrorBindingImpl extends GenericErrorBinding {

    /**
     * Maps the five unbound views to slots 1 to 5. Slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1l;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.generic_error_icon, 1);
        sViewsWithIds.put(R.id.generic_error_space_1, 2);
        sViewsWithIds.put(R.id.generic_error_title, 3);
        sViewsWithIds.put(R.id.generic_error_space_2, 4);
        sViewsWithIds.put(R.id.generic_error_subtitle, 5);
    }

    public GenericErrorBindingImpl(DataBindingComponent bindings, View root) {
            // Six slots: the root plus the five views listed in sViewsWithIds.
            this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, sViewsWithIds));
    }

    private GenericErrorBindingImpl(DataBindingComponent bindings, View root, Object[] binding) {
            // One local field, which is slot 0 for the isVisible registration.
            super(bindings, root, 1, (ImageView) binding[1], (Space) binding[2], (Space) binding[4], (TextView) binding[5], (TextView) binding[3]);
            rootLayout = (ConstraintLayout) binding[0];
            rootLayout.setTag(null);
            root.setTag(R.id.dataBinding, this);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside mask 7, so a full invalidation re-reads visibility.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock leaves any change that arrives during the
        // pass for the next rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ViewStateSource viewModel = this.viewModel;
        int rootLayoutVisibilityAnimate = 0;

        if ((7 & dirtyFlags) != 0) {
            LiveData<Boolean> isVisibleLiveData = (viewModel != null) ? viewModel.isVisible() : null;

            // Registering in slot 0 routes later isVisible changes to onFieldChange.
            updateLiveDataRegistration(0, isVisibleLiveData);
            // A missing view model, a null LiveData or a null value all unbox to false, so the
            // layout stays GONE until a true value arrives.
            boolean rootLayoutVisibilityAnimateIsVisibleLiveData = safeUnbox(isVisibleLiveData != null ? isVisibleLiveData.getValue() : null);

            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= (rootLayoutVisibilityAnimateIsVisibleLiveData) ? 16 : 8;
            }
            // Example: isVisible holding true gives View.VISIBLE, while false or null gives
            // View.GONE.
            rootLayoutVisibilityAnimate = (rootLayoutVisibilityAnimateIsVisibleLiveData) ? View.VISIBLE : View.GONE;
        }

        if ((7 & dirtyFlags) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibilityAnimate);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsVisible((MutableLiveData<?>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsVisible(MutableLiveData<?> object, int fieldId) {
        // A LiveData change reports fieldId 0. Setting bit 1 and returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ViewStateSource viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is inside mask 7, so the next pass reads isVisible from the new model and
            // moves the registration to its LiveData.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
