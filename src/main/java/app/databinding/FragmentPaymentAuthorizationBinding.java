/*
 * Abstract binding for the payment authorization screen. It keeps the status image and a nullable
 * PaymentAuthorizationViewModel field, which subclasses fill through setPaymentViewModel and which
 * getPaymentViewModel reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.paymentauthorization.PaymentAuthorizationViewModel;

/**
 * The type Fragment payment authorization binding.
 */
public abstract class FragmentPaymentAuthorizationBinding extends ViewDataBinding {

  /**
   * The Status image.
   */
  @NonNull
  public final ImageView statusImage;

  public FragmentPaymentAuthorizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView statusImage, TextView fragmentPaymentAuthorizationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
  }

  /**
   * Sets payment view model.
   *
   * @param PaymentViewModel the payment view model
   */
  @Nullable
  protected PaymentAuthorizationViewModel mPaymentViewModel;

  @Nullable
  public PaymentAuthorizationViewModel getPaymentViewModel() {
    // Returns null until a subclass stores a view model through setPaymentViewModel.
    return mPaymentViewModel;
  }

  /**
   * Each implementation decides whether setting the model also schedules a rebind.
   */
  public abstract void setPaymentViewModel(
      @Nullable PaymentAuthorizationViewModel PaymentViewModel);
}
