package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pairing.PairingSuggestion;

/**
 * Base of the vehicle info binding (layout_driver_vehicle_info_booking) that the driver details
 * and pairing suggestion layouts include: one line describing the suggested vehicle.
 */
public abstract class VehicleInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView vehicleText;

    @Nullable
    protected PairingSuggestion mViewModel;

    protected VehicleInfoBinding(Object bindingComponent, View root, int localFieldCount,
            TextView vehicleText) {
        super(bindingComponent, root, localFieldCount);
        this.vehicleText = vehicleText;
    }

    @Nullable
    public PairingSuggestion getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable PairingSuggestion viewModel);
}
