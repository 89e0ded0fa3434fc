package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.maps.MapView;

import app.booking.ui.BookingViewModel;
import app.menu2.MenuViewModel;

/**
 * The type Activity booking binding.
 */
public abstract class ActivityBookingBinding extends ViewDataBinding {

  /**
   * The Back button.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView backButton;

  /**
   * The Bottom sheet.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * The Bottom sheet anchors.
   */
  @NonNull
  public final ConstraintLayout bottomSheetAnchors;

  /**
   * The Bottom sheet drag handle.
   */
  @NonNull
  public final FrameLayout bottomSheetDragHandle;

  /**
   * The Coordinator layout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The Delivery button.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView deliveryButton;

  /**
   * The Destination marker.
   */
  @NonNull
  public final FrameLayout destinationMarker;

  /**
   * The Location button.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView locationButton;

  /**
   * The Menu button.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView menuButton;

  /**
   * The Pairing button.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView pairingButton;

  /**
   * The Pickup marker.
   */
  @NonNull
  public final FrameLayout pickupMarker;

  /**
   * The Pickup pin.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView pickupPin;

  /**
   * The Tooltip status.
   */
  @NonNull
  public final FrameLayout tooltipStatus;

  /**
   * The Tooltip status text.
   */
  @NonNull
  public final TextView tooltipStatusText;

  /**
   * The Top elements.
   */
  @NonNull
  public final ConstraintLayout topElements;

  /**
   * The Map view.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Instantiates a new Activity booking binding.
   *
   * @param _bindingComponent         the binding component
   * @param _root                     the root
   * @param _localFieldCount          the local field count
   * @param activityBookingBackBtn    the activity booking back btn
   * @param activityBookingBottomSheet the activity booking bottom sheet
   * @param activityBookingBottomSheetAnchors the activity booking bottom sheet anchors
   * @param activityBookingBottomSheetDragHandle the activity booking bottom sheet drag handle
   * @param activityBookingBottomSheetGuideline the activity booking bottom sheet guideline
   * @param activityBookingCoordinatorLayout the activity booking coordinator layout
   * @param activityBookingDeliveryBtn the activity booking delivery btn
   * @param activityBookingDestinationMarker the activity booking destination marker
   * @param activityBookingLocationBtn the activity booking location btn
   * @param activityBookingMenuBtn    the activity booking menu btn
   * @param activityBookingNavHost    the activity booking nav host
   * @param activityBookingPairingBtn the activity booking pairing btn
   * @param activityBookingPickupMarker the activity booking pickup marker
   * @param activityBookingPickupPin  the activity booking pickup pin
   * @param activityBookingTooltipStatus the activity booking tooltip status
   * @param activityBookingTooltipStatusText the activity booking tooltip status text
   * @param activityBookingTopElements the activity booking top elements
   * @param mapview                   the mapview
   */
  public ActivityBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView activityBookingBackBtn, FrameLayout activityBookingBottomSheet,
      ConstraintLayout activityBookingBottomSheetAnchors,
      FrameLayout activityBookingBottomSheetDragHandle, Guideline activityBookingBottomSheetGuideline,
      CoordinatorLayout activityBookingCoordinatorLayout,
      ComposeView activityBookingDeliveryBtn, FrameLayout activityBookingDestinationMarker,
      ComposeView activityBookingLocationBtn, ComposeView activityBookingMenuBtn,
      FragmentContainerView activityBookingNavHost, ComposeView activityBookingPairingBtn,
      FrameLayout activityBookingPickupMarker, ComposeView activityBookingPickupPin,
      FrameLayout activityBookingTooltipStatus, TextView activityBookingTooltipStatusText,
      ConstraintLayout activityBookingTopElements, MapView mapview) {
    // Fields are final, so each must be assigned exactly once here. Field names drop the
    // activityBooking prefix and the Btn suffix of the arguments.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned from the back button argument. The impl supplies it from binding slot 7.
    this.backButton = activityBookingBackBtn;
    this.bottomSheet = activityBookingBottomSheet;
    this.bottomSheetAnchors = activityBookingBottomSheetAnchors;
    this.bottomSheetDragHandle = activityBookingBottomSheetDragHandle;
    // The impl passes the root view, binding slot 0, as this argument.
    this.coordinatorLayout = activityBookingCoordinatorLayout;
    this.deliveryButton = activityBookingDeliveryBtn;
    this.destinationMarker = activityBookingDestinationMarker;
    this.locationButton = activityBookingLocationBtn;
    // Assignments don't follow parameter order. Each field is independent, so reordering is
    // harmless as long as every name pairs with its own argument.
    this.pairingButton = activityBookingPairingBtn;
    this.menuButton = activityBookingMenuBtn;
    this.pickupMarker = activityBookingPickupMarker;
    this.pickupPin = activityBookingPickupPin;
    this.tooltipStatus = activityBookingTooltipStatus;
    this.tooltipStatusText = activityBookingTooltipStatusText;
    // The guideline and nav host arguments are not stored in any field.
    this.topElements = activityBookingTopElements;
    // The binding only holds this reference and calls no MapView method itself.
    this.mapView = mapview;
  }

  /**
   * Sets booking view model.
   *
   * @param BookingViewModel the booking view model
   */
  public abstract void setBookingViewModel(@Nullable MenuViewModel BookingViewModel);

  /**
   * Sets map view model.
   *
   * @param MapViewModel the map view model
   */
  public abstract void setMapViewModel(@Nullable BookingViewModel MapViewModel);
}
