/*
 * Turns a PairingSuggestion into one line of text. setViewModel marks the binding dirty and
 * requests a pass. executeBindings then joins the visible parts through append, sets the text, and
 * hides the view when the line is empty. The text view is the only view mapped.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.m7ride.passengerapp.R;

import app.presentation.common.PropertyWithVisibility;
import pairing.PairingSuggestion;

/**
 * Binding for layout_driver_vehicle_info_booking: writes the suggested ride as one line, driver,
 * make, colour and plate in that order, leaving out the parts that may not be shown. The
 * line is hidden when no part is left.
 */
public class LayoutDriverVehicleInfoBookingBinding extends VehicleInfoBinding {

    public long dirtyFlags = -1l;

    public LayoutDriverVehicleInfoBookingBinding(DataBindingComponent bindings, View root) {
        // No id table is passed, so slot 1 is filled from the text view's binding tag, which the
        // private constructor then clears.
        this(bindings, root, mapBindings(bindings, root, 2, null, null));
    }

    private LayoutDriverVehicleInfoBookingBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0, (TextView) views[1]);
        root.setTag(null);
        vehicleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PairingSuggestion viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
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
        // The flag is cleared before anything is read, and every pass rebuilds the whole line, so
        // no bit decides which part to refresh.
        synchronized (this) {
            dirtyFlags = 0;
        }
        PairingSuggestion suggestion = mViewModel;
        StringBuilder line = new StringBuilder();
        // A null suggestion leaves the line empty, and the visibility check below then turns the
        // view GONE.
        if (suggestion != null) {
            append(line, suggestion.getDriver(), " · ");
            append(line, suggestion.getMake(), " · ");
            append(line, suggestion.getColor(), " · ");
            append(line, suggestion.getPlate(), " · ");
        }
        TextViewBindingAdapter.setText(vehicleText, line.toString());
        vehicleText.setVisibility(line.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Skips a part that is null, not allowed to show, or has a null or empty value, and writes the
     * separator only between two kept parts. Example: driver hidden, make "Sedan", colour "Blue"
     * and plate empty give "Sedan · Blue".
     */
    private static void append(StringBuilder line, PropertyWithVisibility<String> part, String separator) {
        if (part == null || !part.getCanShowProperty() || part.getValue() == null || part.getValue().isEmpty()) {
            return;
        }
        if (line.length() > 0) {
            line.append(separator);
        }
        line.append(part.getValue());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
