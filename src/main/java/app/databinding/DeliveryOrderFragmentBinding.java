package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.delivery.DeliveryFareState;
import app.delivery.DeliveryFormState;
import app.delivery.DeliveryOrderViewModel;
import app.payment.methods.PaymentMethodItemModel;

/**
 * Binds a DeliveryOrderViewModel to the delivery order form. Each observed LiveData owns one bit
 * of dirtyFlags: local field ids 0 to 6 use bits 0x1 to 0x40, the view model itself uses 0x80,
 * and a full rebind uses 0x100.
 */
public class DeliveryOrderFragmentBinding extends DeliveryOrderBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, mapped from id to their slot in the bindings
     * array (9 to 23). The root and the views carrying bindings take slots 0 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_toolbar_layout, 9);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_toolbar, 10);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_scroll_view, 11);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_pickup_address_text_input_layout, 12);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_delivery_address_text_input_layout, 13);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_customer_name_text_input_layout, 14);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_type_text_input_layout, 15);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_order_number_text_input_layout, 16);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_notes_text_input_layout, 17);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_delivery_now_time_layout, 18);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_receive_order_date_edit_text, 19);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_address_text, 20);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_address_name_text, 21);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_order_number_edit_text, 22);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_notes_edit_text, 23);
    }

    public DeliveryOrderFragmentBinding(@Nullable DataBindingComponent pbindingComponent, @NonNull View proot) {
        // 24 is the size of the bindings array, one slot for each index 0 to 23 used below.
        this(pbindingComponent, proot, mapBindings(pbindingComponent, proot, 24, sIncludes, sViewIds));
    }
    private DeliveryOrderFragmentBinding(DataBindingComponent pbindingComponent, View proot, Object[] bindings) {
        // 7 is the number of observed local fields. It must match the cases in onFieldChange and
        // the ids passed to updateLiveDataRegistration.
        super(pbindingComponent, proot, 7
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            );
        ((android.view.View) bindings[0]).setTag(null);
        this.pickupAddressEditText.setTag(null);
        this.deliveryAddressEditText.setTag(null);
        this.customerNameEditText.setTag(null);
        this.paymentMethodEditText.setTag(null);
        this.paymentMethodLayout.setTag(null);
        this.pickupDateEditText.setTag(null);
        this.disclaimerText.setTag(null);
        this.orderButton.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        proot.setTag(com.m7ride.passengerapp.R.id.dataBinding, this);
        // Must stay last: the first full bind is requested only after every view field above is
        // assigned.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 instead of OR-ing into them. Every mask in executeBindings
     * includes 0x100, so this one bit reruns all branches, including the one-time text watcher
     * setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a change in observed local field localFieldId to its dirty bit (1 shifted left by the
     * id). An id out of range returns false and schedules no rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId < 0 || localFieldId > 6 || fieldId != 0) {
            return false;
        }
        synchronized(this) {
                dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Sets bit 0x80, which is part of every field mask, so a new view model re-reads and
     * re-registers all seven LiveData. A null view model is accepted: every read then yields null.
     */
    @Override
    public void setViewModel(@Nullable DeliveryOrderViewModel Value) {
        this.mViewModel = Value;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, so a change arriving mid-bind sets fresh bits for
     * the next pass. Each mask combines one field bit with 0x80 and 0x100; for example,
     * 0x181 = 0x100 | 0x80 | 0x1.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeliveryOrderViewModel viewModel = this.mViewModel;
        java.lang.String pickupTextGet = null;
        java.lang.String dropoffTextGet = null;
        PaymentMethodItemModel paymentMethodItemGet = null;
        java.lang.String paymentMethodText = null;
        Drawable paymentMethodIcon = null;
        java.lang.String paymentMethodContentDescription = null;
        java.lang.String dateTextGet = null;
        java.lang.CharSequence confirmationTextGet = null;
        DeliveryFormState formStateGet = null;
        java.lang.String formName = null;
        java.lang.String formDeliveryTypeLabel = null;
        java.lang.String fareLabel = null;
        int fareVisibility = View.GONE;
        boolean canBook = false;

        if ((dirtyFlags & 0x181L) != 0) {
            LiveData<java.lang.String> pickupText = viewModel != null ? viewModel.getPickupText() : null;
            // Points slot 0 at the current LiveData and drops the observer on any earlier one. A
            // null view model leaves the slot unregistered.
            updateLiveDataRegistration(0, pickupText);
            if (pickupText != null) {
                pickupTextGet = pickupText.getValue();
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            LiveData<java.lang.String> dropoffText = viewModel != null ? viewModel.getDropoffText() : null;
            updateLiveDataRegistration(1, dropoffText);
            if (dropoffText != null) {
                dropoffTextGet = dropoffText.getValue();
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            LiveData<PaymentMethodItemModel> paymentMethodItem = viewModel != null ? viewModel.getPaymentMethodItem() : null;
            updateLiveDataRegistration(2, paymentMethodItem);
            if (paymentMethodItem != null) {
                paymentMethodItemGet = paymentMethodItem.getValue();
            }
            // A null payment method leaves the text, icon and content description null, which
            // clears all three.
            if (paymentMethodItemGet != null) {
                paymentMethodText = paymentMethodItemGet.getText();
                paymentMethodIcon = paymentMethodItemGet.getIconDrawable();
                paymentMethodContentDescription = paymentMethodItemGet.getContentDescription();
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            LiveData<java.lang.String> dateText = viewModel != null ? viewModel.getDateText() : null;
            updateLiveDataRegistration(3, dateText);
            if (dateText != null) {
                dateTextGet = dateText.getValue();
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            LiveData<java.lang.CharSequence> confirmationText = viewModel != null ? viewModel.getConfirmationText() : null;
            updateLiveDataRegistration(4, confirmationText);
            if (confirmationText != null) {
                confirmationTextGet = confirmationText.getValue();
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            LiveData<DeliveryFormState> formState = viewModel != null ? viewModel.getFormState() : null;
            updateLiveDataRegistration(5, formState);
            if (formState != null) {
                formStateGet = formState.getValue();
            }
            if (formStateGet != null) {
                formName = formStateGet.getFormName();
                formDeliveryTypeLabel = formStateGet.getDeliveryTypeLabel();
                DeliveryFareState fare = formStateGet.getFare();
                // The fare line shows its kind and amount, and only while the fare is visible.
                if (fare != null && fare.getFareVisible()) {
                    fareVisibility = View.VISIBLE;
                    fareLabel = fare.getFareTypeLabel() == null
                        ? fare.getFareAmount()
                        : fare.getFareTypeLabel() + " " + (fare.getFareAmount() == null ? "" : fare.getFareAmount());
                }
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            LiveData<java.lang.Boolean> canBookLiveData = viewModel != null ? viewModel.observeCanBook() : null;
            updateLiveDataRegistration(6, canBookLiveData);
            java.lang.Boolean canBookGet = canBookLiveData != null ? canBookLiveData.getValue() : null;
            // Booking stays possible until the view model says otherwise, so an unset value
            // leaves the button enabled; a missing view model disables it.
            canBook = viewModel != null && !java.lang.Boolean.FALSE.equals(canBookGet);
        }

        // Each view is updated only when its own bits are dirty. A change in one LiveData leaves
        // the other views untouched.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.pickupAddressEditText, pickupTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryAddressEditText, dropoffTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.paymentMethodEditText, paymentMethodText);
            this.paymentMethodEditText.setContentDescription(paymentMethodContentDescription);
            this.paymentMethodLayout.setStartIconDrawable(paymentMethodIcon);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.pickupDateEditText, dateTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.orderButton, confirmationTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.customerNameEditText, formName);
            // The delivery type field has no binding of its own; its text goes through the
            // input layout.
            if (this.typeLayout.getEditText() != null) {
                TextViewBindingAdapter.setText(this.typeLayout.getEditText(), formDeliveryTypeLabel);
            }
            // The disclaimer under the form carries the fare line.
            TextViewBindingAdapter.setText(this.disclaimerText, fareLabel);
            this.disclaimerText.setVisibility(fareVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.orderButton.setEnabled(canBook);
        }
        // The name watcher is installed only on a full rebind (0x100), which the constructor
        // triggers. setViewModel and field changes never reinstall it.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.customerNameEditText, (TextViewBindingAdapter.BeforeTextChanged)null,
            (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, customerNameWatcher);
        }
    }

    /**
     * Writes the customer name back into the current form value. The DeliveryFormState is changed
     * in place and the LiveData is not set, so bit 0x20 is not marked and no rebind follows. If
     * the view model, its form LiveData or the form value is null, the edit is dropped.
     */
    public InverseBindingListener customerNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String customerName = TextViewBindingAdapter.getTextString(customerNameEditText);
            DeliveryOrderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<DeliveryFormState> formState = viewModel.getFormState();
                if (formState != null) {
                    DeliveryFormState formStateGet = formState.getValue();
                    if (formStateGet != null) {
                        formStateGet.setFormName(customerName);
                    }
                }
            }
        }
    };
    // dirty flag
    public  long dirtyFlags = -1L;
}
