/*
 * Concrete binding for the payment authorization layout. The root FrameLayout goes in slot 0, and
 * the status image and title go in slots 1 and 2, matched through the two-entry ID table. The
 * setter only stores the view model, and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.paymentauthorization.PaymentAuthorizationViewModel;
import com.m7ride.passengerapp.booking.R;

public class FragmentPaymentAuthorizationBindingImpl extends FragmentPaymentAuthorizationBinding {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.fragment_payment_authorization_status_img, 1);
    VIEWS_WITH_IDS.put(R.id.fragment_payment_authorization_title, 2);
  }

  public long mDirtyFlags = -1L;

  public FragmentPaymentAuthorizationBindingImpl(DataBindingComponent bindingComponent, View view) {
    // The array size of 3 covers the root plus the two mapped IDs.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, VIEWS_WITH_IDS));
  }

  private FragmentPaymentAuthorizationBindingImpl(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    view.setTag(com.m7ride.passengerapp.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 marks a full rebind; hasPendingBindings reports true for any nonzero value.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setPaymentViewModel(@Nullable PaymentAuthorizationViewModel PaymentViewModel) {
    // No dirty bit is set and no rebind is requested here, unlike setItem in
    // ItemRadioOptionBindingImpl.
    this.mPaymentViewModel = PaymentViewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
