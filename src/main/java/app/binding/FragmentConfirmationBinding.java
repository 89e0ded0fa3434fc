/*
 * Fills a confirmation screen from a ConfirmationViewModel: each pass reads the model's LiveData,
 * registers each one in its own local slot through text or shown, and writes the current value to
 * a view. Any change in a registered LiveData marks the binding dirty through onFieldChange and
 * leads to a full pass, as does setViewModel. A single boolean stands in for dirty bits, so every
 * pass rebinds all views; LiveData values only propagate once the binding has a lifecycle owner.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.confirmation.ConfirmationViewModel;
import app.presentation.common.PropertyWithVisibility;

import com.m7ride.passengerapp.R;

/**
 * Binding of fragment_confirmation: title and addresses from the view model, and its buttons as
 * BaseConfirmationFragment's clicks use them: confirmButton (the close icon), cancelButton (add to
 * calendar), retryButton (cancel the booking, with the view model's cancel text) and backButton
 * (contact, with its text); content (tab 0) or progress (tab 2) shows. The description shows when
 * the view model's validation state allows, the calendar and cancel buttons while cancelVisible is true.
 */
public class FragmentConfirmationBinding extends ViewDataBinding {
    public final Button backButton;
    public final FrameLayout mapContainer;
    public final View content;
    public final TextView title;
    public final TextView description;
    public final TextView pickupAddress;
    public final TextView destinationAddress;
    public final ImageButton confirmButton;
    public final Button cancelButton;
    public final Button retryButton;
    public final ProgressBar progress;

    @Nullable
    private ConfirmationViewModel viewModel;

    /**
     * Pending until the first pass; one flag covers every registered slot.
     */
    private boolean dirty = true;

    public FragmentConfirmationBinding(DataBindingComponent bindings, View root) {
        // Twelve local fields hold registrations for the slots 0 to 11 used in executeBindings.
        super(bindings, root, 12);
        // Views are looked up by id from the root rather than mapped through mapBindings; an id
        // missing from the layout leaves the field null.
        backButton = root.findViewById(R.id.back_button);
        mapContainer = root.findViewById(R.id.map_container);
        content = root.findViewById(R.id.content);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        pickupAddress = root.findViewById(R.id.pickup_address);
        destinationAddress = root.findViewById(R.id.destination_address);
        confirmButton = root.findViewById(R.id.confirm_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        retryButton = root.findViewById(R.id.retry_button);
        progress = root.findViewById(R.id.progress);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Nullable
    public ConfirmationViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable ConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        // Replacing the model marks everything dirty and schedules a pass, which moves each slot's
        // registration to the new model's LiveData; null clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // Copied to a local so the pass works on one model throughout.
        ConfirmationViewModel vm = viewModel;
        title.setText(text(0, vm != null ? vm.getTitle() : null));
        pickupAddress.setText(text(1, vm != null ? vm.getPickupAddress() : null));
        destinationAddress.setText(text(2, vm != null ? vm.getDestinationAddress() : null));
        LiveData<android.graphics.drawable.Drawable> icon = vm != null ? vm.getIcon() : null;
        updateLiveDataRegistration(3, icon);
        confirmButton.setImageDrawable(icon != null ? icon.getValue() : null);
        confirmButton.setContentDescription(text(7, vm != null ? vm.getCurrency() : null));
        retryButton.setText(text(8, vm != null ? vm.getPrice() : null));
        backButton.setText(text(9, vm != null ? vm.getSubtitle() : null));
        // E.g. isEnabled holding true shows content; null or false hides it with GONE.
        content.setVisibility(shown(4, vm != null ? vm.isEnabled() : null));
        progress.setVisibility(shown(6, vm != null ? vm.isSelected() : null));
        LiveData<PropertyWithVisibility<String>> state = vm != null ? vm.getValidationState() : null;
        updateLiveDataRegistration(10, state);
        // The validation state carries both the text and whether it may be shown.
        PropertyWithVisibility<String> described = state != null ? state.getValue() : null;
        description.setText(described != null ? described.getValue() : null);
        // E.g. a state whose canShowProperty is false keeps its text set but hides the view; a
        // null state hides it too.
        description.setVisibility(described != null && described.getCanShowProperty() ? View.VISIBLE : View.GONE);
        // One slot drives two buttons, so cancel and retry share visibility after each pass.
        int cancelShown = shown(11, vm != null ? vm.getCancelVisible() : null);
        cancelButton.setVisibility(cancelShown);
        retryButton.setVisibility(cancelShown);
    }

    /**
     * Registers the LiveData in slot field (unregistering the slot when null) and returns its
     * current value, or null.
     */
    private String text(int field, LiveData<String> data) {
        updateLiveDataRegistration(field, data);
        return data != null ? data.getValue() : null;
    }

    private int shown(int field, LiveData<Boolean> data) {
        updateLiveDataRegistration(field, data);
        // safeUnbox turns a null Boolean into false, so a missing model or value gives GONE.
        return safeUnbox(data != null ? data.getValue() : null) ? View.VISIBLE : View.GONE;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData observers report changes with field id 0; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirty = true;
        }
        // True makes the base class request a rebind.
        return true;
    }
}
