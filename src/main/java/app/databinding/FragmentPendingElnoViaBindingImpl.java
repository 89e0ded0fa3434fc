/*
 * Concrete binding for the pending ride tracking layout. mapBindings finds the root FrameLayout
 * for slot 0, and the image and title for slots 1 and 2, through the ID table; the constructor
 * then hands them to the superclass. Its dirty flags work as in the payment authorization binding:
 * they are set on invalidate and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.pendingride.PendingRideViewModel;
import com.m7ride.passengerapp.booking.R;

public class FragmentPendingElnoViaBindingImpl extends FragmentPendingElnoViaBinding {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.fragment_pending_ride_tracking_img, 1);
    VIEWS_WITH_IDS.put(R.id.fragment_pending_ride_tracking_title, 2);
  }

  public long mDirtyFlags = -1L;

  public FragmentPendingElnoViaBindingImpl(DataBindingComponent bindingComponent, View view) {
    // Size 3 holds the root and the two IDs in VIEWS_WITH_IDS.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, VIEWS_WITH_IDS));
  }

  private FragmentPendingElnoViaBindingImpl(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so the binding can be retrieved from the view later.
    view.setTag(com.m7ride.passengerapp.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void setPendingRideViewModel(@Nullable PendingRideViewModel PendingRideViewModel) {
    // Only stores the model; nothing is marked dirty and no rebind is requested.
    this.mPendingRideViewModel = PendingRideViewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
