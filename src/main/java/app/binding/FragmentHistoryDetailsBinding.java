/*
 * Fills a ride's history details from the view model's single LiveData. Its value carries the
 * texts, a title section with the driver and the vehicle, and the rating flag. The LiveData is
 * registered as local id 0, so each new value sets bit 4 and brings another executeBindings, which
 * rewrites every view from the current value whatever bits are set. With no view model or no
 * value, the texts are cleared, the driver, the vehicle and the action button are hidden, and the
 * list's adapter is still told that its data changed.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.history.details.HistoryDetailsReceiptViewModel;
import app.history.details.HistoryDetailsTitleSectionViewModel;
import app.history.details.HistoryDetailsViewModel;
import app.presentation.common.PropertyWithVisibility;

import com.m7ride.passengerapp.R;

/**
 * Binding of fragment_history_details: the toolbar, the ride's date, addresses, driver and vehicle,
 * the receipt list with its total, and the action button (rating the ride, shown while it may be
 * rated). The screen sets the list's adapter and the click listeners itself; a new receipt
 * refreshes the list.
 */
public class FragmentHistoryDetailsBinding extends ViewDataBinding {

    /**
     * Bits: 1 = view model set, 2 = invalidateAll, 4 = receipt changed. The pass does not look at
     * which bit is set.
     */
    public long dirtyFlags = -1l;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final Button actionButton;
    public final TextView date;
    public final TextView pickup;
    public final TextView destination;
    public final TextView driver;
    public final TextView vehicle;
    public final TextView total;
    /**
     * Changing it directly does not mark anything dirty. Use setViewModel.
     */
    public HistoryDetailsViewModel viewModel;

    public FragmentHistoryDetailsBinding(DataBindingComponent bindings, View root) {
        // Ten slots: the root, the toolbar, the list and the action button, then the six texts in
        // the order of the casts below.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 10, null, null));
    }

    private FragmentHistoryDetailsBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // One local field, the receipt LiveData.
        super(bindings, root, 1);
        ((LinearLayout) binding[0]).setTag(null);
        toolbar = (Toolbar) binding[1];
        toolbar.setTag(null);
        recyclerView = (RecyclerView) binding[2];
        recyclerView.setTag(null);
        actionButton = (Button) binding[3];
        actionButton.setTag(null);
        date = (TextView) binding[4];
        pickup = (TextView) binding[5];
        destination = (TextView) binding[6];
        driver = (TextView) binding[7];
        vehicle = (TextView) binding[8];
        total = (TextView) binding[9];
        root.setTag(R.id.dataBinding, this);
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

    public void setViewModel(@Nullable HistoryDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    /** Field 0 is the view model's receipt. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a receipt change during the pass sets bit 4 again and brings
            // another pass.
            dirtyFlags = 0;
        }
        LiveData<HistoryDetailsReceiptViewModel> state = viewModel != null ? viewModel.getViewState() : null;
        // Registered on every pass, so replacing the view model moves the listener from the old
        // LiveData to the new one.
        updateLiveDataRegistration(0, state);
        HistoryDetailsReceiptViewModel receipt = state != null ? state.getValue() : null;
        HistoryDetailsTitleSectionViewModel title = receipt != null ? receipt.getHistoryDetailsTitleSectionViewModel() : null;
        date.setText(receipt != null ? receipt.getPickupDate() : null);
        pickup.setText(receipt != null ? receipt.getPickup() : null);
        destination.setText(receipt != null ? receipt.getDestination() : null);
        shown(driver, title != null ? title.getDriverName() : null);
        shown(vehicle, title != null ? title.getVehicleDescription() : null);
        total.setText(receipt != null ? receipt.getTotalPrice() : null);
        // safeUnbox turns a null flag into false, so the button shows only when the receipt says
        // the ride can be rated.
        actionButton.setVisibility(receipt != null && safeUnbox(receipt.getCanShowRatingSection()) ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // The screen sets the adapter; until it does, this step is skipped. Every pass notifies
        // the adapter, even one caused only by setViewModel.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private static void shown(TextView view, @Nullable PropertyWithVisibility<String> property) {
        // Example: a driver property whose getCanShowProperty is false hides the view and clears
        // its text, even when a value is present; a null property does the same.
        boolean visible = property != null && property.getCanShowProperty();
        view.setText(visible ? property.getValue() : null);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
