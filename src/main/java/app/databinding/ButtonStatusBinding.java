/*
 * Abstract holder for a status screen's views (a progress button, two texts and an icon image)
 * plus the view model they show. A subclass supplies setViewModel and the logic that copies
 * view-model values into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import renritro.AssigningDriverViewModel;

import com.belronex.passengerapp.presentation.ProgressButton;

public abstract class ButtonStatusBinding extends ViewDataBinding {
  /**
   * Read by the subclass during each binding pass; null until a view model has been set.
   */
  public AssigningDriverViewModel mViewModel;
  @NonNull
  public final ProgressButton submitButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView messageText;
  public ButtonStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressButton submitButton, TextView titleText, ImageView iconImage,
        TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }
  @Nullable
  public AssigningDriverViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AssigningDriverViewModel viewModel);

}
