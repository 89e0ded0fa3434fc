package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.delivery.DeliveryFormState;
import app.delivery.DeliveryOrderViewModel;
import app.net.AccessibilityDelegate;
import app.payment.methods.PaymentMethodItemModel;
import app.webserviceapi.location.AddressInfo;

/**
 * Binds a DeliveryOrderViewModel to the delivery order form. Each observed LiveData owns one bit
 * of dirtyFlags: local field ids 0 to 9 use bits 0x1 to 0x200, the view model itself uses 0x400,
 * and a full rebind uses 0x800.
 */
public class DeliveryOrderFragmentBinding extends DeliveryOrderBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, mapped from id to their slot in the bindings
     * array (16 to 25). The root and the views carrying bindings take slots 0 to 15.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_toolbar_layout, 16);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_toolbar, 17);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_scroll_view, 18);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_pickup_address_text_input_layout, 19);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_delivery_address_text_input_layout, 20);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_customer_name_text_input_layout, 21);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_type_text_input_layout, 22);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_order_number_text_input_layout, 23);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_notes_text_input_layout, 24);
        sViewIds.put(com.m7ride.passengerapp.booking.R.id.fragment_delivery_order_disclaimer, 25);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout contentFrame;

    public DeliveryOrderFragmentBinding(@Nullable DataBindingComponent pbindingComponent, @NonNull View proot) {
        // 26 is the size of the bindings array, one slot for each index 0 to 25 used below. A view
        // added to sViewIds needs a slot inside this bound.
        this(pbindingComponent, proot, mapBindings(pbindingComponent, proot, 26, sIncludes, sViewIds));
    }
    private DeliveryOrderFragmentBinding(DataBindingComponent pbindingComponent, View proot, Object[] bindings) {
        // 10 is the number of observed local fields. It must match the cases in onFieldChange and
        // the ids passed to updateLiveDataRegistration.
        super(pbindingComponent, proot, 10
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            );
        this.deliveryNowTimeLayout.setTag(null);
        this.orderButton.setTag(null);
        this.pickupAddressEditText.setTag(null);
        this.receiveOrderDateEditText.setTag(null);
        this.pickupDateEditText.setTag(null);
        this.addressText.setTag(null);
        this.addressNameText.setTag(null);
        this.orderNumberEditText.setTag(null);
        this.deliveryAddressEditText.setTag(null);
        this.notesEditText.setTag(null);
        this.paymentMethodEditText.setTag(null);
        this.paymentMethodLayout.setTag(null);
        this.customerNameEditText.setTag(null);
        // The cast assumes the layout's top view is a CoordinatorLayout. Any other root type
        // throws ClassCastException here.
        androidx.coordinatorlayout.widget.CoordinatorLayout _aliasRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        _aliasRoot.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[15];
        this.contentFrame.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        proot.setTag(com.m7ride.passengerapp.R.id.dataBinding, this);
        // Must stay last: the first full bind is requested only after every view field above is
        // assigned.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x800 instead of OR-ing into them. Every mask in executeBindings
     * includes 0x800, so this one bit reruns all branches, including the one-time text watcher
     * setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. That includes the time before the first bind, because the field
     * starts at -1.
     */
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
     * Routes a change in observed local field localFieldId to its dirty bit. An id with no case
     * returns false and schedules no rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReceiveOrderDateLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelPickupDateLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelOrderDetailsContentVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelDeliveryNowTimeVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelCustomerName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelForm((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelChoicesContentVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelNoMapContentVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelPaymentMethod((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelPrice((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; any other fieldId is ignored. The handlers below follow the
     * same pattern, each with its own bit.
     */
    private boolean onChangeViewModelReceiveOrderDateLabel(androidx.lifecycle.MutableLiveData ViewModelReceiveOrderDateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupDateLabel(androidx.lifecycle.MutableLiveData ViewModelPickupDateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderDetailsContentVisible(androidx.lifecycle.MutableLiveData ViewModelOrderDetailsContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryNowTimeVisible(androidx.lifecycle.MutableLiveData ViewModelDeliveryNowTimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomerName(androidx.lifecycle.MutableLiveData ViewModelCustomerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForm(androidx.lifecycle.MutableLiveData ViewModelForm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChoicesContentVisible(androidx.lifecycle.MutableLiveData ViewModelChoicesContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoMapContentVisible(androidx.lifecycle.LiveData ViewModelNoMapContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentMethod(androidx.lifecycle.MutableLiveData ViewModelPaymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.lifecycle.MutableLiveData ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x400, which is part of every field mask, so a new view model re-reads and
     * re-registers all ten LiveData. It does not set 0x800, so the text watchers are not
     * reinstalled. A null view model is accepted: every read then yields null, false or a hidden
     * visibility.
     */
    @Override
    public void setViewModel(@Nullable app.delivery.DeliveryOrderViewModel Value) {
        this.mViewModel = Value;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags under the lock. A change arriving mid-bind then sets fresh bits
     * for the next pass instead of being lost. Each mask combines one field bit with 0x400 and
     * 0x800; for example, 0xc01 = 0x800 | 0x400 | 0x1.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeliveryOrderViewModel viewModel = this.mViewModel;
        java.lang.String viewModelReceiveOrderDateLabelGet = null;
        java.lang.String viewModelPickupDateLabelGet = null;
        int viewModelOrderDetailsContentVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelDeliveryNowTimeVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCustomerNameGet = null;
        DeliveryFormState viewModelFormGet = null;
        AddressInfo formAddress = null;
        java.lang.String formPickupAddress = null;
        java.lang.String formDeliveryAddress = null;
        java.lang.String formNotes = null;
        java.lang.String formOrderNumber = null;
        java.lang.String formAddressName = null;
        java.lang.String formAddressAddress = null;
        java.lang.String formAddressDescription = null;
        boolean formAddressAddressVisible = false;
        int formAddressAddressVisibleViewVISIBLEViewGONE = 0;
        int viewModelChoicesContentVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelNoMapContentVisibleGetNot = false;
        PaymentMethodItemModel viewModelPaymentMethodGet = null;
        Drawable viewModelPaymentMethodGetPicture = null;
        java.lang.String viewModelPaymentMethodGetText = null;
        java.lang.String viewModelPaymentMethodGetContentDescription = null;
        java.lang.CharSequence viewModelPriceGet = null;

        // Skips every read when none of the twelve source bits (0x1 to 0x800) is set.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {
                    LiveData<java.lang.String> viewModelReceiveOrderDateLabel = null;
                    if (viewModel != null) {
                        viewModelReceiveOrderDateLabel = viewModel.getReceiveOrderDateLabel();
                    }
                    // Points slot 0 at the current LiveData and drops the observer on any earlier
                    // one. A null view model leaves the slot unregistered.
                    updateLiveDataRegistration(0, viewModelReceiveOrderDateLabel);


                    if (viewModelReceiveOrderDateLabel != null) {
                        viewModelReceiveOrderDateLabelGet = viewModelReceiveOrderDateLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    LiveData<java.lang.String> viewModelPickupDateLabel = null;
                    if (viewModel != null) {
                        viewModelPickupDateLabel = viewModel.getPickupDateLabel();
                    }
                    updateLiveDataRegistration(1, viewModelPickupDateLabel);


                    if (viewModelPickupDateLabel != null) {
                        viewModelPickupDateLabelGet = viewModelPickupDateLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    LiveData<java.lang.Boolean> viewModelOrderDetailsContentVisible = null;
                    java.lang.Boolean viewModelOrderDetailsContentVisibleGet = null;
                    if (viewModel != null) {
                        viewModelOrderDetailsContentVisible = viewModel.getOrderDetailsContentVisible();
                    }
                    updateLiveDataRegistration(2, viewModelOrderDetailsContentVisible);


                    if (viewModelOrderDetailsContentVisible != null) {
                        viewModelOrderDetailsContentVisibleGet = viewModelOrderDetailsContentVisible.getValue();
                    }
                    // safeUnbox turns a null Boolean into false. A missing view model or an unset
                    // value therefore hides rootLayout.
                    boolean orderDetailsContentVisible = ViewDataBinding.safeUnbox(viewModelOrderDetailsContentVisibleGet);
                if((dirtyFlags & 0xc04L) != 0) {
                    if(orderDetailsContentVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // INVISIBLE, not GONE, so rootLayout keeps its space in the layout while
                    // hidden.
                    viewModelOrderDetailsContentVisibleViewVISIBLEViewINVISIBLE = orderDetailsContentVisible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    LiveData<java.lang.Boolean> viewModelDeliveryNowTimeVisible = null;
                    java.lang.Boolean viewModelDeliveryNowTimeVisibleGet = null;
                    if (viewModel != null) {
                        viewModelDeliveryNowTimeVisible = viewModel.getDeliveryNowTimeVisible();
                    }
                    updateLiveDataRegistration(3, viewModelDeliveryNowTimeVisible);


                    if (viewModelDeliveryNowTimeVisible != null) {
                        viewModelDeliveryNowTimeVisibleGet = viewModelDeliveryNowTimeVisible.getValue();
                    }
                    boolean deliveryNowTimeVisible = ViewDataBinding.safeUnbox(viewModelDeliveryNowTimeVisibleGet);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(deliveryNowTimeVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // A null view model or an unset value gives GONE for deliveryNowTimeLayout.
                    viewModelDeliveryNowTimeVisibleViewVISIBLEViewGONE = deliveryNowTimeVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    LiveData<java.lang.String> viewModelCustomerName = null;
                    if (viewModel != null) {
                        viewModelCustomerName = viewModel.getCustomerName();
                    }
                    updateLiveDataRegistration(4, viewModelCustomerName);


                    if (viewModelCustomerName != null) {
                        viewModelCustomerNameGet = viewModelCustomerName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    LiveData<DeliveryFormState> viewModelForm = null;
                    if (viewModel != null) {
                        viewModelForm = viewModel.getForm();
                    }
                    updateLiveDataRegistration(5, viewModelForm);


                    if (viewModelForm != null) {
                        viewModelFormGet = viewModelForm.getValue();
                    }


                    // A null form leaves all five fields null, and the bind below then clears the
                    // matching edit texts.
                    if (viewModelFormGet != null) {
                        formNotes = viewModelFormGet.getNotes();
                        formAddress = viewModelFormGet.getAddress();
                        formPickupAddress = viewModelFormGet.getPickupAddress();
                        formDeliveryAddress = viewModelFormGet.getDeliveryAddress();
                        formOrderNumber = viewModelFormGet.getOrderNumber();
                    }


                    // A null address leaves the name, address and description null and
                    // addressVisible false. Both address texts are then cleared and set to GONE.
                    if (formAddress != null) {
                        formAddressDescription = formAddress.description;
                        formAddressName = formAddress.name;
                        formAddressAddressVisible = formAddress.addressVisible;
                        formAddressAddress = formAddress.address;
                    }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(formAddressAddressVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // The single addressVisible flag controls the visibility of both addressText
                    // and addressNameText.
                    formAddressAddressVisibleViewVISIBLEViewGONE = formAddressAddressVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    LiveData<java.lang.Boolean> viewModelChoicesContentVisible = null;
                    java.lang.Boolean viewModelChoicesContentVisibleGet = null;
                    if (viewModel != null) {
                        viewModelChoicesContentVisible = viewModel.getChoicesContentVisible();
                    }
                    updateLiveDataRegistration(6, viewModelChoicesContentVisible);


                    if (viewModelChoicesContentVisible != null) {
                        viewModelChoicesContentVisibleGet = viewModelChoicesContentVisible.getValue();
                    }
                    boolean choicesContentVisible = ViewDataBinding.safeUnbox(viewModelChoicesContentVisibleGet);
                if((dirtyFlags & 0xc40L) != 0) {
                    if(choicesContentVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    viewModelChoicesContentVisibleViewVISIBLEViewGONE = choicesContentVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    LiveData<java.lang.Boolean> viewModelNoMapContentVisible = null;
                    java.lang.Boolean viewModelNoMapContentVisibleGet = null;
                    if (viewModel != null) {
                        viewModelNoMapContentVisible = viewModel.getNoMapContentVisible();
                    }
                    updateLiveDataRegistration(7, viewModelNoMapContentVisible);


                    if (viewModelNoMapContentVisible != null) {
                        viewModelNoMapContentVisibleGet = viewModelNoMapContentVisible.getValue();
                    }


                    // The order button is enabled exactly when the no-map content is not visible.
                    // A null value unboxes to false, which leaves the button enabled.
                    viewModelNoMapContentVisibleGetNot = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelNoMapContentVisibleGet));
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                    LiveData<PaymentMethodItemModel> viewModelPaymentMethod = null;
                    if (viewModel != null) {
                        viewModelPaymentMethod = viewModel.getPaymentMethod();
                    }
                    updateLiveDataRegistration(8, viewModelPaymentMethod);


                    if (viewModelPaymentMethod != null) {
                        viewModelPaymentMethodGet = viewModelPaymentMethod.getValue();
                    }


                    // A null payment method leaves the icon, text and content description null,
                    // which clears all three.
                    if (viewModelPaymentMethodGet != null) {
                        viewModelPaymentMethodGetPicture = viewModelPaymentMethodGet.getIconDrawable();
                        viewModelPaymentMethodGetContentDescription = viewModelPaymentMethodGet.getContentDescription();
                        viewModelPaymentMethodGetText = viewModelPaymentMethodGet.getText();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    LiveData<java.lang.CharSequence> viewModelPrice = null;
                    if (viewModel != null) {
                        viewModelPrice = viewModel.getPrice();
                    }
                    updateLiveDataRegistration(9, viewModelPrice);


                    if (viewModelPrice != null) {
                        viewModelPriceGet = viewModelPrice.getValue();
                    }
            }
        }
        // Each view is updated only when its own bits are dirty. A change in one LiveData leaves
        // the other views untouched.
        if ((dirtyFlags & 0xc08L) != 0) {
            this.deliveryNowTimeLayout.setVisibility(viewModelDeliveryNowTimeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.orderButton, viewModelPriceGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.orderButton.setEnabled(viewModelNoMapContentVisibleGetNot);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.pickupAddressEditText, formPickupAddress);
            TextViewBindingAdapter.setText(this.addressText, formAddressAddress);
            this.addressText.setVisibility(formAddressAddressVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.addressNameText, formAddressName);
            this.addressNameText.setVisibility(formAddressAddressVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.orderNumberEditText, formOrderNumber);
            TextViewBindingAdapter.setText(this.deliveryAddressEditText, formDeliveryAddress);
            TextViewBindingAdapter.setText(this.notesEditText, formNotes);
            // The content description is applied only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.addressText.setContentDescription(formAddressDescription);
            }
        }
        // The four text watchers are installed only on a full rebind (0x800), which the
        // constructor triggers. setViewModel and field changes never reinstall them.
        if ((dirtyFlags & 0x800L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.pickupAddressEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pickupAddressWatcher);
            TextViewBindingAdapter.setTextWatcher(this.orderNumberEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
            (TextViewBindingAdapter.AfterTextChanged)null, orderNumberWatcher);
            TextViewBindingAdapter.setTextWatcher(this.deliveryAddressEditText, (TextViewBindingAdapter.BeforeTextChanged)null,
            (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, deliveryAddressWatcher);
            TextViewBindingAdapter.setTextWatcher(this.notesEditText, (TextViewBindingAdapter.BeforeTextChanged)null,
            (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, notesWatcher);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.receiveOrderDateEditText, viewModelReceiveOrderDateLabelGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.pickupDateEditText, viewModelPickupDateLabelGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Every payment method change creates a new AccessibilityDelegate, replacing the
            // previous one.
            this.paymentMethodEditText.setAccessibilityDelegate(new AccessibilityDelegate(viewModelPaymentMethodGetContentDescription));
            TextViewBindingAdapter.setText(this.paymentMethodEditText, viewModelPaymentMethodGetText);
            this.paymentMethodLayout.setStartIconDrawable(viewModelPaymentMethodGetPicture);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.customerNameEditText, viewModelCustomerNameGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.rootLayout.setVisibility(viewModelOrderDetailsContentVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.contentFrame.setVisibility(viewModelChoicesContentVisibleViewVISIBLEViewGONE);
        }
    }

    /**
     * Writes the pickup address text back into the current form value. The DeliveryFormState is
     * changed in place and the LiveData is not set, so bit 0x20 is not marked and no rebind
     * follows. If the view model, its form LiveData or the form value is null, the edit is
     * dropped.
     */
    public InverseBindingListener pickupAddressWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String pickupAddressGet = TextViewBindingAdapter.getTextString(pickupAddressEditText);
            DeliveryOrderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<DeliveryFormState> viewModelForm = viewModel.getForm();
                if (viewModelForm != null) {
                    DeliveryFormState viewModelFormGet = viewModelForm.getValue();
                    if (viewModelFormGet != null) {
                        viewModelFormGet.setPickupAddress(pickupAddressGet);
                    }
                }
            }
        }
    };
    /**
     * Same as pickupAddressWatcher, but for orderNumber.
     */
    public InverseBindingListener orderNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String orderNumberGet = TextViewBindingAdapter.getTextString(orderNumberEditText);
            DeliveryOrderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<DeliveryFormState> viewModelForm = viewModel.getForm();
                if (viewModelForm != null) {
                    DeliveryFormState viewModelFormGet = viewModelForm.getValue();
                    if (viewModelFormGet != null) {
                        viewModelFormGet.setOrderNumber(orderNumberGet);
                    }
                }
            }
        }
    };
    /**
     * Same as pickupAddressWatcher, but for deliveryAddress.
     */
    public InverseBindingListener deliveryAddressWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String deliveryAddressGet = TextViewBindingAdapter.getTextString(deliveryAddressEditText);
            DeliveryOrderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<DeliveryFormState> viewModelForm = viewModel.getForm();
                if (viewModelForm != null) {
                    DeliveryFormState viewModelFormGet = viewModelForm.getValue();
                    if (viewModelFormGet != null) {
                        viewModelFormGet.setDeliveryAddress(deliveryAddressGet);
                    }
                }
            }
        }
    };
    /**
     * Same as pickupAddressWatcher, but for notes.
     */
    public InverseBindingListener notesWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String notesGet = TextViewBindingAdapter.getTextString(notesEditText);
            DeliveryOrderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<DeliveryFormState> viewModelForm = viewModel.getForm();
                if (viewModelForm != null) {
                    DeliveryFormState viewModelFormGet = viewModelForm.getValue();
                    if (viewModelFormGet != null) {
                        viewModelFormGet.setNotes(notesGet);
                    }
                }
            }
        }
    };
    // dirty flag
    public  long dirtyFlags = -1L;
}
