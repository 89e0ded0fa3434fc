/*
 * Binds the pairing finalization layout's nine views to a LanroZaViewModelImpl. The constructor
 * finds the views through VIEWS_WITH_IDS, and invalidateAll marks the binding dirty and asks for a
 * rebind. executeBindings clears that flag, subscribes to five LiveData values of the view model
 * and sets every bound view from their current values. A change in any of them reaches
 * onFieldChange, which marks the binding dirty again, so the next pass redraws all views; the flag
 * is guarded by the binding's own lock.
 */
package databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.address.AddressInfo;
import app.payment.methods.PaymentMethodItemModel;
import com.m7ride.passengerapp.R;
import images.ImageLoader;
import lanroza.LanroZaViewModelImpl;
import lanroza.PairingDriverDetailsViewModel;

/**
 * Binding for fragment_pairing_finalization: the pairing finalization screen: toolbar, the paired driver (picture through ImageLoader, two
 * lines) from viewModel.driverDetails, the destination button's text from viewModel.pairingCode (the destination's description), the fare
 * from viewModel.driverProfile, the payment method button's text from viewModel.pairingState, the inline error and the confirm button.
 * The fragment wires the buttons.
 */
public class FragmentPairingFinalizationBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slots 1 to 9 are used, so that
     * array is sized 10.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_finalization_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_finalization_address_button, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_finalization_pay_button, 3);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_finalization_cancel_button, 4);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_finalization_driver_image, 5);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_finalization_driver_line1, 6);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_finalization_driver_line2, 7);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_finalization_fare, 8);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_finalization_inline_error, 9);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Button addressButton;
    @NonNull
    public final Button payButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ImageView driverImage;
    @NonNull
    public final TextView driverLine1;
    @NonNull
    public final TextView driverLine2;
    @NonNull
    public final TextView fare;
    @NonNull
    public final TextView inlineError;

    /**
     * Null until setViewModel is called; while it is null, executeBindings leaves every view as it
     * is.
     */
    @Nullable
    protected LanroZaViewModelImpl mViewModel;

    /**
     * Nonzero means a rebind is pending; starting at -1 makes a fresh binding count as pending.
     */
    public long dirtyFlags = -1L;

    /** The driver picture last loaded, so a rebind does not load it again. */
    private String driverImageUrl;

    public FragmentPairingFinalizationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }

    private FragmentPairingFinalizationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData field ids, 0 to 4, that executeBindings registers.
        super(bindingComponent, root, 5);
        this.toolbar = (Toolbar) bindings[1];
        this.addressButton = (Button) bindings[2];
        this.payButton = (Button) bindings[3];
        this.cancelButton = (Button) bindings[4];
        this.driverImage = (ImageView) bindings[5];
        this.driverLine1 = (TextView) bindings[6];
        this.driverLine2 = (TextView) bindings[7];
        this.fare = (TextView) bindings[8];
        this.inlineError = (TextView) bindings[9];
        // Clears any layout tag, then tags the root with this binding so the data binding library
        // can find the binding from the view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Nullable
    public LanroZaViewModelImpl getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable LanroZaViewModelImpl viewModel) {
        // Replacing the view model redraws all views, and the next executeBindings moves the
        // LiveData registrations to the new model.
        this.mViewModel = viewModel;
        invalidateAll();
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

    /** Every change binds all views again from the view model's current values. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag before reading values means a change arriving while views are
            // being set marks the binding dirty again and is not lost.
            dirtyFlags = 0;
        }
        LanroZaViewModelImpl viewModel = mViewModel;
        if (viewModel == null) return;
        // These ids come back to onFieldChange as localFieldId; it ignores them and redraws
        // everything.
        updateLiveDataRegistration(0, viewModel.getDriverDetails());
        updateLiveDataRegistration(1, viewModel.getPairingCode());
        updateLiveDataRegistration(2, viewModel.getDriverProfile());
        updateLiveDataRegistration(3, viewModel.getPairingState());
        updateLiveDataRegistration(4, viewModel.getInlineError());
        PairingDriverDetailsViewModel driver = viewModel.getDriverDetails().getValue();
        // TextUtils.equals accepts nulls, so the picture loads only when the url differs from the
        // one last loaded; a null driver leaves the picture as it is.
        if (driver != null && !TextUtils.equals(driver.getImageUrl(), driverImageUrl)) {
            driverImageUrl = driver.getImageUrl();
            ImageLoader.load(driverImage, driverImageUrl);
        }
        driverLine1.setText(driver == null ? null : driver.getLine1());
        driverLine2.setText(driver == null ? null : driver.getLine2());
        String destination = viewModel.getPairingCode().getValue();
        payButton.setText(destination != null ? destination : getRoot().getContext().getString(R.string.pairing_finalization_address));
        AddressInfo fareInfo = viewModel.getDriverProfile().getValue();
        boolean fareShown = fareInfo != null && fareInfo.isVisible();
        // Shown only for a non-null value whose isVisible is true, as label, colon and price:
        // label Total with price 20 gives "Total: 20"; otherwise the text is cleared and the view
        // is GONE.
        fare.setText(fareShown ? fareInfo.getLabel() + ": " + fareInfo.getPrice() : null);
        fare.setVisibility(fareShown ? View.VISIBLE : View.GONE);
        PaymentMethodItemModel payment = viewModel.getPairingState().getValue();
        addressButton.setText(payment != null ? payment.getText() : getRoot().getContext().getString(R.string.booking_screen_button_selectPaymentMethod));
        String error = viewModel.getInlineError().getValue();
        inlineError.setText(error);
        // Only null hides the error; an empty string keeps the view VISIBLE with no text.
        inlineError.setVisibility(error == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Returning true tells the framework the binding changed, so it schedules a rebind.
        return true;
    }
}
