package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.delivery.DeliveryOrderViewModel;

/**
 * Base for the delivery order form. The DeliveryOrderViewModel supplies the form texts; the
 * fragment sets the click listeners on the fields that open a selection (pickup and delivery
 * address, delivery type, payment method, date) and on the buttons.
 */
public abstract class DeliveryOrderBindingBase extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final NestedScrollView scrollView;
    /** The pickup address field. */
    @NonNull
    public final TextView addressButton;
    /** The delivery address field. */
    @NonNull
    public final TextView dropoffButton;
    @NonNull
    public final TextView customerNameEditText;
    @NonNull
    public final TextView deliveryTypeButton;
    @NonNull
    public final TextView paymentButton;
    @NonNull
    public final TextInputLayout paymentMethodLayout;
    @NonNull
    public final TextView dateButton;
    @NonNull
    public final TextView fareText;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final Button confirmButton;

    @Nullable
    protected DeliveryOrderViewModel mViewModel;

    public DeliveryOrderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar, NestedScrollView scrollView, TextView addressButton,
        TextView dropoffButton, TextView customerNameEditText, TextView deliveryTypeButton,
        TextView paymentButton, TextInputLayout paymentMethodLayout, TextView dateButton,
        TextView fareText, Button closeButton, Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.addressButton = addressButton;
        this.dropoffButton = dropoffButton;
        this.customerNameEditText = customerNameEditText;
        this.deliveryTypeButton = deliveryTypeButton;
        this.paymentButton = paymentButton;
        this.paymentMethodLayout = paymentMethodLayout;
        this.dateButton = dateButton;
        this.fareText = fareText;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(@Nullable DeliveryOrderViewModel viewModel);

    @Nullable
    public DeliveryOrderViewModel getViewModel() {
        return mViewModel;
    }
}
