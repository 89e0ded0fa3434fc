/*
 * Packs five deferred actions into one Runnable, picked by the constructor used. Three are
 * payment-authorization routes (booking, delivery and pairing) that pass a payment method id and a
 * client secret. One is a pairing-code validation route that carries the pairing info and intent
 * id, and one resets the booking activity's bottom sheet. Each constructor stores its arguments in
 * three untyped slots and fixes kind; run() switches on kind and casts the slots back, so slot
 * contents must match kind.
 */
package app.booking.navigation;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;

import app.databinding.ActivityBookingBinding;
import app.di2.ViewModelFragment;

import booking.pairing.PairingCoordinator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belronex.booking.presentation.BookingActivity;
import com.belronex.core.domain.model.pairing.DomainPairingInfo;
import com.m7ride.passengerapp.booking.R;

import delivery.PlaceDeliveryCoordinator;

import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class BookingNavRunnable implements Runnable {
    /**
     * What this slot holds depends on kind: the payment method id for kinds 0 to 2, the pairing
     * intent id for kind 3, and the BookingActivity for kind 4.
     */
    public final Object first;
    /**
     * 0 is booking payment, 1 delivery payment, 2 pairing payment, 3 pairing code validation and 4
     * bottom-sheet collapse. Only the constructors set it.
     */
    public final int kind;
    public final Object second;
    public final Object third;

    public BookingNavRunnable(BookingActivity this$0, ViewModelFragment fragment, View view) {
        this.kind = 4;
        this.first = this$0;
        this.second = fragment;
        this.third = view;
    }

    public BookingNavRunnable(String requiresAuthorizationPaymentMethodId, String requiresAuthorizationClientSecret, PlaceBookingCoordinatorImpl this$0) {
        this.kind = 0;
        this.first = requiresAuthorizationPaymentMethodId;
        this.second = requiresAuthorizationClientSecret;
        this.third = this$0;
    }

    public BookingNavRunnable(String requiresAuthorizationPaymentMethodId, String requiresAuthorizationClientSecret, PlaceDeliveryCoordinator this$0) {
        this.kind = 1;
        this.first = requiresAuthorizationPaymentMethodId;
        this.second = requiresAuthorizationClientSecret;
        this.third = this$0;
    }

    public BookingNavRunnable(String requiresAuthorizationPaymentMethodId, String requiresAuthorizationClientSecret, PairingCoordinator this$0) {
        this.kind = 2;
        this.first = requiresAuthorizationPaymentMethodId;
        this.second = requiresAuthorizationClientSecret;
        this.third = this$0;
    }

    /**
     * The order is reversed here: pairingInfo goes into second and the intent id into first. run()
     * reads them back the same way.
     */
    public BookingNavRunnable(DomainPairingInfo pairingInfo, String pairingIntentId, PairingCoordinator this$0) {
        this.kind = 3;
        this.second = pairingInfo;
        this.first = pairingIntentId;
        this.third = this$0;
    }

    @Override
    public final void run() {
        ActivityBookingBinding activityBookingBinding = null;
        String requiresAuthorizationClientSecret;
        String requiresAuthorizationPaymentMethodId;
        // Kind 0 has no case of its own and is handled by the default branch.
        switch (this.kind) {
            case 3:
                DomainPairingInfo pairingInfo = (DomainPairingInfo) this.second;
                String pairingIntentId = (String) this.first;
                PairingCoordinator this_pairingCoordinator = (PairingCoordinator) this.third;
                Intrinsics.checkNotNullParameter(pairingInfo, "$pairingInfo");
                Intrinsics.checkNotNullParameter(pairingIntentId, "$pairingIntentId");
                Intrinsics.checkNotNullParameter(this_pairingCoordinator, "this$0");
                NavController navController2 = this_pairingCoordinator.getNavController();
                if (navController2 != null) {
                    Bundle data = new Bundle();
                    // The check runs on the declared class, so the same branch is taken on every
                    // run. If DomainPairingInfo were neither Parcelable nor Serializable, run()
                    // would throw before navigating, and only once a NavController was available.
                    if (Parcelable.class.isAssignableFrom(DomainPairingInfo.class)) {
                        data.putParcelable("pairingInfo", pairingInfo);
                    } else if (Serializable.class.isAssignableFrom(DomainPairingInfo.class)) {
                        data.putSerializable("pairingInfo", (Serializable) (Object) pairingInfo);
                    } else {
                        throw new UnsupportedOperationException(DomainPairingInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    // The intent id travels as a plain string next to the pairing info.
                    data.putString("pairingIntentId", pairingIntentId);
                    navController2.navigate(R.id.nav_graph_pairing_action_pairing_code_validation, data);
                }
                return;
            case 4:
                BookingActivity this$0 = (BookingActivity) this.first;
                ViewModelFragment fragment = (ViewModelFragment) this.second;
                View contentBinding = (View) this.third;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(fragment, "$fragment");
                // bottomSheetBehaviour and binding are read from the activity. If either is still
                // null, this throws an uninitialized-property exception rather than skipping.
                BottomSheetBehavior<?> bottomSheetBehaviour = this$0.bottomSheetBehaviour;
                if (bottomSheetBehaviour != null) {
                    // A full-screen fragment has the drag handle counted in its peek height. For
                    // example, content measured at 400 px plus a 24 px handle gives 424 px, while
                    // a non-full-screen fragment peeks at just 400 px.
                    boolean fullScreen = fragment.isFullScreen();
                    int peekHeight;
                    if (fullScreen) {
                        // getMeasuredHeight gives a useful value only after layout has measured
                        // these views.
                        int contentBindingHeight = contentBinding.getMeasuredHeight();
                        ActivityBookingBinding activityBookingBinding2 = this$0.binding;
                        if (activityBookingBinding2 != null) {
                            activityBookingBinding = activityBookingBinding2;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        peekHeight = contentBindingHeight + activityBookingBinding.bottomSheetDragHandle.getMeasuredHeight();
                    } else if (!fullScreen) {
                        peekHeight = contentBinding.getMeasuredHeight();
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    bottomSheetBehaviour.setPeekHeight(peekHeight);
                    BottomSheetBehavior<?> bottomSheetBehaviour2 = this$0.bottomSheetBehaviour;
                    if (bottomSheetBehaviour2 != null) {
                        // The view model is notified only after the state has been set.
                        bottomSheetBehaviour2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        this$0.getViewModel().onBottomSheetCollapsed();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
                    throw null;
                }
                return;
            case 2:
                // The two strings are not null-checked, and Bundle.putString stores null values as
                // well.
                requiresAuthorizationPaymentMethodId = (String) this.first;
                requiresAuthorizationClientSecret = (String) this.second;
                PairingCoordinator this_requiresAuthorizationPairingPayment = (PairingCoordinator) this.third;
                Intrinsics.checkNotNullParameter(this_requiresAuthorizationPairingPayment, "this$0");
                NavController navController3 = this_requiresAuthorizationPairingPayment.getNavController();
                if (navController3 != null) {
                    Bundle data2 = new Bundle();
                    data2.putString("authorizationPaymentMethodId", requiresAuthorizationPaymentMethodId);
                    data2.putString("authorizationClientSecret", requiresAuthorizationClientSecret);
                    navController3.navigate(R.id.nav_graph_pairing_action_pairing_payment_authorization, data2);
                }
                return;
            case 1:
                requiresAuthorizationPaymentMethodId = (String) this.first;
                requiresAuthorizationClientSecret = (String) this.second;
                PlaceDeliveryCoordinator this_requiresAuthorizationDeliveryPayment = (PlaceDeliveryCoordinator) this.third;
                Intrinsics.checkNotNullParameter(this_requiresAuthorizationDeliveryPayment, "this$0");
                // The delivery coordinator supplies its controller through findNavController()
                // rather than getNavController(). A null result skips navigation, as in the other
                // cases.
                NavController navController4 = this_requiresAuthorizationDeliveryPayment.findNavController();
                if (navController4 != null) {
                    Bundle data3 = new Bundle();
                    data3.putString("authorizationPaymentMethodId", requiresAuthorizationPaymentMethodId);
                    data3.putString("authorizationClientSecret", requiresAuthorizationClientSecret);
                    navController4.navigate(R.id.nav_graph_booking_action_delivery_payment_authorization, data3);
                }
                return;
            default:
                // The three payment routes put the same two keys and differ only in the
                // coordinator type and the destination action.
                requiresAuthorizationPaymentMethodId = (String) this.first;
                requiresAuthorizationClientSecret = (String) this.second;
                PlaceBookingCoordinatorImpl this_requiresAuthorizationBookingPayment = (PlaceBookingCoordinatorImpl) this.third;
                Intrinsics.checkNotNullParameter(this_requiresAuthorizationBookingPayment, "this$0");
                NavController navController5 = this_requiresAuthorizationBookingPayment.getNavController();
                if (navController5 != null) {
                    Bundle data4 = new Bundle();
                    data4.putString("authorizationPaymentMethodId", requiresAuthorizationPaymentMethodId);
                    data4.putString("authorizationClientSecret", requiresAuthorizationClientSecret);
                    navController5.navigate(R.id.nav_graph_booking_action_booking_payment_authorization, data4);
                }
                return;
        }
    }
}
