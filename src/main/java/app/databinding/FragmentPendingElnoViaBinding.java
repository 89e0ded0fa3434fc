package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pendingride.PendingRideViewModel;

/**
 * The class Fragment pending ride tracking binding.
 */
public abstract class FragmentPendingElnoViaBinding extends ViewDataBinding {

  /**
   * The Tracking image.
   */
  @NonNull
  public final ImageView trackingImage;

  /**
   * Instantiates a new Fragment pending ride tracking binding.
   *
   * @param _bindingComponent         the binding component
   * @param _root                     the root
   * @param _localFieldCount          the local field count
   * @param fragmentPendingElnoViaImg the fragment pending ride tracking img
   * @param fragmentPendingElnoViaTitle the fragment pending ride tracking title
   */
  public FragmentPendingElnoViaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fragmentPendingElnoViaImg,
      TextView fragmentPendingElnoViaTitle) {
    // Only the tracking image is stored. The title view argument is not kept in any field.
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so this single assignment is the only one it can get.
    this.trackingImage = fragmentPendingElnoViaImg;
  }

  /**
   * Sets pending ride view model.
   *
   * @param PendingRideViewModel the pending ride view model
   */
  @Nullable
  protected PendingRideViewModel mPendingRideViewModel;

  @Nullable
  public PendingRideViewModel getPendingRideViewModel() {
    return mPendingRideViewModel;
  }

  public abstract void setPendingRideViewModel(
      @Nullable PendingRideViewModel PendingRideViewModel);
}
