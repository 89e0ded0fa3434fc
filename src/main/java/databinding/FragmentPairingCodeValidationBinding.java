/*
 * Finds the layout's views by id, keeps them in final fields and rebinds all of them at once from
 * the view model. A single dirty flag stands for every change. Setting the view model, calling
 * invalidateAll or a change in any of the three observed LiveData values sets the flag and
 * requests a rebind. executeBindings clears the flag, registers the three LiveData again and
 * writes every view. The code input's text watcher works in the other direction, storing each edit
 * in pairingCode.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.pairing.codevalidation.CodeValidationDriverInfoViewModel;
import app.pairing.codevalidation.PairingCodeValidationViewModel;
import app.presentation.common.ButtonState;
import app.presentation.common.ErrorText;
import app.presentation.common.PropertyWithVisibility;
import com.m7ride.passengerapp.R;

/**
 * Binding for fragment_pairing_code_validation: the pairing code screen: toolbar (with the resend menu), the driver's picture, name and vehicle,
 * the code input and its error, and the submit button. The code input is bound two-way to viewModel.pairingCode; the driver's lines follow
 * viewModel.driverInfo, the error viewModel.errorMessage and the submit button viewModel.submitButtonState. The fragment wires the rest.
 */
public class FragmentPairingCodeValidationBinding extends ViewDataBinding {

    /**
     * Each view id maps to its slot, 1 to 7, in the array that mapBindings fills; slot 0 is not
     * used by these views.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_code_validation_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_code_validation_driver_image, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_code_validation_submit_button, 3);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_code_validation_driver_name, 4);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_code_validation_vehicle, 5);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_code_validation_code_input, 6);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_code_validation_error, 7);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView driverImage;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView driverName;
    @NonNull
    public final TextView vehicle;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView error;

    @Nullable
    protected PairingCodeValidationViewModel mViewModel;

    public long dirtyFlags = -1L;

    public FragmentPairingCodeValidationBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size, one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private FragmentPairingCodeValidationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the LiveData registrations 0 to 2 in executeBindings.
        super(bindingComponent, root, 3);
        this.toolbar = (Toolbar) bindings[1];
        this.driverImage = (ImageView) bindings[2];
        this.submitButton = (Button) bindings[3];
        this.driverName = (TextView) bindings[4];
        this.vehicle = (TextView) bindings[5];
        this.codeInput = (EditText) bindings[6];
        this.error = (TextView) bindings[7];
        // The dataBinding tag lets DataBindingUtil find this binding from the root view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Inverse of viewModel.pairingCode: each edit of the input is stored in the view model.
        TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, () -> {
            // Edits made before a view model is set are not stored.
            if (mViewModel != null) {
                mViewModel.getPairingCode().setValue(TextViewBindingAdapter.getTextString(codeInput));
            }
        });
        // The starting flag is already non-zero, so a rebind is pending from the start.
        invalidateAll();
    }

    @Nullable
    public PairingCodeValidationViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable PairingCodeValidationViewModel viewModel) {
        // With null, the next executeBindings returns before touching any view or registration.
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only non-zero value set and means that everything must be bound.
            dirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now, so several changes share one pass.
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
            // Cleared before reading values, so a change that arrives during binding sets the flag
            // again and causes one more pass.
            dirtyFlags = 0;
        }
        PairingCodeValidationViewModel viewModel = mViewModel;
        if (viewModel == null) return;
        // Registering the same LiveData again keeps its observer; a different one replaces the
        // observer in that slot.
        updateLiveDataRegistration(0, viewModel.getDriverInfo());
        updateLiveDataRegistration(1, viewModel.getErrorMessage());
        updateLiveDataRegistration(2, viewModel.getSubmitButtonState());
        // When driver info is null, both driver lines are hidden.
        CodeValidationDriverInfoViewModel info = viewModel.getDriverInfo().getValue();
        show(driverName, info == null ? null : info.getDriverName());
        show(vehicle, info == null ? null : info.getVehicleDescription());
        ErrorText errorText = viewModel.getErrorMessage().getValue();
        error.setText(errorText == null ? null : errorText.getText());
        // The error line is hidden whenever there is no error text.
        error.setVisibility(errorText == null ? View.GONE : View.VISIBLE);
        // Only ButtonState.ENABLED enables the button; null or any other state disables it.
        submitButton.setEnabled(viewModel.getSubmitButtonState().getValue() == ButtonState.ENABLED);
    }

    private static void show(TextView view, @Nullable PropertyWithVisibility<String> property) {
        // A property whose canShowProperty is false clears the text and hides the view, even if it
        // has a value.
        boolean shown = property != null && property.getCanShowProperty();
        view.setText(shown ? property.getValue() : null);
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Any field change, whichever LiveData it comes from, marks everything dirty and asks for
        // a rebind.
        return true;
    }
}
