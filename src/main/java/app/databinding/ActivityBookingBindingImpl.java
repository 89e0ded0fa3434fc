/*
 * Concrete data binding for the booking screen. mapBindings fills an 18-slot array from the root
 * and the ID table, and the private constructor casts each slot to the view type the superclass
 * constructor expects. Dirty flags live in mDirtyFlags under the instance lock. invalidateAll sets
 * them and requests a rebind, and executeBindings only clears them, since neither view model
 * setter keeps its argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.maps.MapView;
import com.m7ride.passengerapp.booking.R;

import app.booking.ui.BookingViewModel;
import app.menu2.MenuViewModel;

public class ActivityBookingBindingImpl extends ActivityBookingBinding {

  /**
   * Maps each view ID to its slot in the bindings array; slots 1 to 17 are used here, and slot 0
   * holds the root view.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.mapview, 1);
    VIEWS_WITH_IDS.put(R.id.activity_booking_pickup_pin, 2);
    VIEWS_WITH_IDS.put(R.id.activity_booking_pickup_marker, 3);
    VIEWS_WITH_IDS.put(R.id.activity_booking_destination_marker, 4);
    VIEWS_WITH_IDS.put(R.id.activity_booking_top_elements, 5);
    VIEWS_WITH_IDS.put(R.id.activity_booking_menu_btn, 6);
    VIEWS_WITH_IDS.put(R.id.activity_booking_back_btn, 7);
    VIEWS_WITH_IDS.put(R.id.activity_booking_pairing_btn, 8);
    VIEWS_WITH_IDS.put(R.id.activity_booking_bottom_sheet, 9);
    VIEWS_WITH_IDS.put(R.id.activity_booking_bottom_sheet_drag_handle, 10);
    VIEWS_WITH_IDS.put(R.id.activity_booking_nav_host, 11);
    VIEWS_WITH_IDS.put(R.id.activity_booking_bottom_sheet_anchors, 12);
    VIEWS_WITH_IDS.put(R.id.activity_booking_delivery_btn, 13);
    VIEWS_WITH_IDS.put(R.id.activity_booking_location_btn, 14);
    VIEWS_WITH_IDS.put(R.id.activity_booking_bottom_sheet_guideline, 15);
    VIEWS_WITH_IDS.put(R.id.activity_booking_tooltip_status, 16);
    VIEWS_WITH_IDS.put(R.id.activity_booking_tooltip_status_text, 17);
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll replaces it with 4, so
   * hasPendingBindings is true until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public ActivityBookingBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 18, null, VIEWS_WITH_IDS));
  }

  private ActivityBookingBindingImpl(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 7 (back button) comes
    // first, slot 1 (map view) comes last, and slot 0 is passed as the CoordinatorLayout.
    super(bindingComponent, view, 0,
        (ComposeView) bindings[7],
        (FrameLayout) bindings[9],
        (ConstraintLayout) bindings[12],
        (FrameLayout) bindings[10],
        (Guideline) bindings[15],
        (CoordinatorLayout) bindings[0],
        (ComposeView) bindings[13],
        (FrameLayout) bindings[4],
        (ComposeView) bindings[14],
        (ComposeView) bindings[6],
        (FragmentContainerView) bindings[11],
        (ComposeView) bindings[8],
        (FrameLayout) bindings[3],
        (ComposeView) bindings[2],
        (FrameLayout) bindings[16],
        (TextView) bindings[17],
        (ConstraintLayout) bindings[5],
        (MapView) bindings[1]);
    this.coordinatorLayout.setTag(null);
    // Stores this binding on the root under the dataBinding tag key, so the binding can be looked
    // up from the view.
    view.setTag(com.m7ride.passengerapp.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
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
    // Returns false because the local field count passed to the superclass is 0, so no observable
    // fields are watched.
    return false;
  }

  @Override
  public void setBookingViewModel(@Nullable MenuViewModel BookingViewModel) {
  }

  @Override
  public void setMapViewModel(@Nullable BookingViewModel MapViewModel) {
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
