package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.pairing.codevalidation.PairingCodeValidationViewModel;
import com.m7ride.passengerapp.R;

/**
 * Binding for fragment_pairing_code_validation: the pairing code screen: toolbar (with the resend menu), the driver picture and the submit button. The layout has no bound expressions;
 * the fragment wires the views itself, and the view model is kept for it to read back.
 */
public class FragmentPairingCodeValidationBinding extends ViewDataBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_code_validation_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_code_validation_driver_image, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_code_validation_submit_button, 3);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView driverImage;
    @NonNull
    public final Button submitButton;

    @Nullable
    protected PairingCodeValidationViewModel mViewModel;

    public long dirtyFlags = -1L;

    public FragmentPairingCodeValidationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private FragmentPairingCodeValidationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.driverImage = (ImageView) bindings[2];
        this.submitButton = (Button) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Nullable
    public PairingCodeValidationViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable PairingCodeValidationViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
