/*
 * Holds the views of the delivery order form as public final fields and the view model as a
 * protected field. How the model reaches the views is left to the concrete subclass. Every view is
 * fixed once in the constructor, and only the view model changes afterward, through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.delivery.DeliveryOrderViewModel;

/**
 * Base of the delivery order form's binding (fragment_delivery_order): the form's fields, their
 * input layouts, the toolbar and the order button, and the DeliveryOrderViewModel that
 * DeliveryOrderFragmentBinding binds them to. Arguments come in the order that
 * DeliveryOrderFragmentBinding passes them.
 */
public abstract class DeliveryOrderBindingBase extends ViewDataBinding {

    /**
     * Only the input layout of the delivery-now time is held; no matching edit text is a field
     * here.
     */
    @NonNull
    public final TextInputLayout deliveryNowTimeLayout;
    @NonNull
    public final Button orderButton;
    @NonNull
    public final TextInputEditText pickupAddressEditText;
    /**
     * Customer name, delivery address, notes, order number, payment method and pickup address each
     * have both a TextInputLayout and a TextInputEditText field.
     */
    @NonNull
    public final TextInputLayout customerNameLayout;
    /**
     * The receive-order date and the pickup date are held only as edit texts, with no layout
     * field.
     */
    @NonNull
    public final TextInputEditText receiveOrderDateEditText;
    @NonNull
    public final TextInputEditText pickupDateEditText;
    @NonNull
    public final TextInputLayout deliveryAddressLayout;
    @NonNull
    public final TextView disclaimerText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView addressNameText;
    @NonNull
    public final TextInputEditText orderNumberEditText;
    @NonNull
    public final TextInputLayout notesLayout;
    @NonNull
    public final TextInputEditText deliveryAddressEditText;
    @NonNull
    public final TextInputLayout orderNumberLayout;
    @NonNull
    public final TextInputEditText notesEditText;
    @NonNull
    public final TextInputEditText paymentMethodEditText;
    @NonNull
    public final TextInputLayout paymentMethodLayout;
    @NonNull
    public final TextInputEditText customerNameEditText;
    @NonNull
    public final TextInputLayout pickupAddressLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppBarLayout toolbarLayout;
    /**
     * As with the delivery-now time, the type field is held only by its layout.
     */
    @NonNull
    public final TextInputLayout typeLayout;

    /**
     * getViewModel returns this field as it is, so it stays null until a subclass sets it.
     */
    @Nullable
    protected DeliveryOrderViewModel mViewModel;

    protected DeliveryOrderBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextInputLayout deliveryNowTimeLayout, Button orderButton,
            TextInputEditText pickupAddressEditText, TextInputLayout customerNameLayout,
            TextInputEditText receiveOrderDateEditText, TextInputEditText pickupDateEditText,
            TextInputLayout deliveryAddressLayout, TextView disclaimerText, TextView addressText,
            TextView addressNameText, TextInputEditText orderNumberEditText,
            TextInputLayout notesLayout, TextInputEditText deliveryAddressEditText,
            TextInputLayout orderNumberLayout, TextInputEditText notesEditText,
            TextInputEditText paymentMethodEditText, TextInputLayout paymentMethodLayout,
            TextInputEditText customerNameEditText, TextInputLayout pickupAddressLayout,
            NestedScrollView scrollView, Toolbar toolbar, AppBarLayout toolbarLayout,
            TextInputLayout typeLayout) {
        // ViewDataBinding takes localFieldCount as the number of local fields it can observe.
        super(bindingComponent, root, localFieldCount);
        // Each view is stored without a null check; the @NonNull marks state what callers must
        // pass, but nothing here enforces them.
        this.deliveryNowTimeLayout = deliveryNowTimeLayout;
        this.orderButton = orderButton;
        this.pickupAddressEditText = pickupAddressEditText;
        this.customerNameLayout = customerNameLayout;
        this.receiveOrderDateEditText = receiveOrderDateEditText;
        this.pickupDateEditText = pickupDateEditText;
        this.deliveryAddressLayout = deliveryAddressLayout;
        this.disclaimerText = disclaimerText;
        this.addressText = addressText;
        this.addressNameText = addressNameText;
        this.orderNumberEditText = orderNumberEditText;
        this.notesLayout = notesLayout;
        this.deliveryAddressEditText = deliveryAddressEditText;
        this.orderNumberLayout = orderNumberLayout;
        this.notesEditText = notesEditText;
        this.paymentMethodEditText = paymentMethodEditText;
        this.paymentMethodLayout = paymentMethodLayout;
        this.customerNameEditText = customerNameEditText;
        this.pickupAddressLayout = pickupAddressLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.typeLayout = typeLayout;
    }

    @Nullable
    public DeliveryOrderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the concrete binding; this class only reads mViewModel back.
     */
    public abstract void setViewModel(@Nullable DeliveryOrderViewModel viewModel);
}
