package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.delivery.DeliveryOrderViewModel;

/**
 * Base for the delivery order form. The DeliveryOrderViewModel supplies the form texts; the
 * fragment sets the click listeners on the buttons.
 */
public abstract class DeliveryOrderBindingBase extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View addressButton;
    @NonNull
    public final View dropoffButton;
    @NonNull
    public final View paymentButton;
    @NonNull
    public final View deliveryTypeButton;
    @NonNull
    public final View dateButton;
    @NonNull
    public final View closeButton;
    @NonNull
    public final View confirmButton;

    @Nullable
    protected DeliveryOrderViewModel mViewModel;

    public DeliveryOrderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar, NestedScrollView scrollView, View addressButton, View dropoffButton,
        View paymentButton, View deliveryTypeButton, View dateButton, View closeButton,
        View confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.addressButton = addressButton;
        this.dropoffButton = dropoffButton;
        this.paymentButton = paymentButton;
        this.deliveryTypeButton = deliveryTypeButton;
        this.dateButton = dateButton;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(@Nullable DeliveryOrderViewModel viewModel);

    @Nullable
    public DeliveryOrderViewModel getViewModel() {
        return mViewModel;
    }
}
