package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.m7ride.passengerapp.R;
import lanroza.LanroZaViewModelImpl;

/**
 * Binding for fragment_pairing_finalization: the pairing finalization screen: toolbar and the address, pay and cancel buttons. The layout has no bound expressions;
 * the fragment wires the views itself, and the view model is kept for it to read back.
 */
public class FragmentPairingFinalizationBinding extends ViewDataBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_finalization_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_finalization_address_button, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_finalization_pay_button, 3);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_finalization_cancel_button, 4);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Button addressButton;
    @NonNull
    public final Button payButton;
    @NonNull
    public final Button cancelButton;

    @Nullable
    protected LanroZaViewModelImpl mViewModel;

    public long dirtyFlags = -1L;

    public FragmentPairingFinalizationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private FragmentPairingFinalizationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.addressButton = (Button) bindings[2];
        this.payButton = (Button) bindings[3];
        this.cancelButton = (Button) bindings[4];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Nullable
    public LanroZaViewModelImpl getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable LanroZaViewModelImpl viewModel) {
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
