/*
 * Declares the views and the view-model slot for the booking actions layout binding. The
 * constructor receives views that are already located and keeps six of them as public final
 * fields. setViewModel is left to the concrete binding, which stores the model in mViewModel and
 * schedules a rebind. getViewModel returns whatever that subclass stored, or null before any call.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belronex.passengerapp.presentation.ProgressButton;

import driverdetails.DriverDetailsViewModel;

public abstract class BookingActionsBinding extends ViewDataBinding {

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Button secondaryButton;

  public DriverDetailsViewModel mViewModel;

  public BookingActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, ProgressButton progressButton, ImageView iconView,
      LinearLayout contentLayout, LinearLayout footerLayout, Space headerContentSeparator,
      Button secondaryButton) {
    // _localFieldCount sizes the base class's table of observed sources; subclasses pass one slot
    // per LiveData they track.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.progressButton = progressButton;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.secondaryButton = secondaryButton;
  }

  @Nullable
  public DriverDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DriverDetailsViewModel viewModel);
}
