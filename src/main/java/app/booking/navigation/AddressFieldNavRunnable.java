/*
 * Navigates to the offer address screen for one address field, passing that field to the screen
 * under the "focusedField" key. The flag given at construction picks between the normal action and
 * the on-error action. The coordinator supplies the NavController only when run() executes, so the
 * runnable can be built now and posted for later.
 */
package app.booking.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import com.belronex.core.presentation.AddressFieldType;
import com.m7ride.passengerapp.booking.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AddressFieldNavRunnable implements Runnable {
    public final AddressFieldType addressFieldType;
    public final PlaceBookingCoordinatorImpl coordinator;
    // true opens the offer address screen, false its on-error variant
    public final boolean withoutError;

    public AddressFieldNavRunnable(boolean withoutError, AddressFieldType addressFieldType, PlaceBookingCoordinatorImpl coordinator) {
        this.withoutError = withoutError;
        this.addressFieldType = addressFieldType;
        this.coordinator = coordinator;
    }

    @Override
    public final void run() {
        // The fields are copied to locals and null-checked first, so a null field or coordinator
        // throws before any navigation starts.
        boolean withoutError = this.withoutError;
        AddressFieldType addressFieldType = this.addressFieldType;
        PlaceBookingCoordinatorImpl coordinator = this.coordinator;
        Intrinsics.checkNotNullParameter(addressFieldType, "$addressFieldType");
        Intrinsics.checkNotNullParameter(coordinator, "this$0");
        if (withoutError) {
            Intrinsics.checkNotNullParameter(addressFieldType, "focusedField");
            NavController navController = coordinator.getNavController();
            // With no NavController available, this branch does nothing and returns.
            if (navController != null) {
                Bundle bundle = new Bundle();
                // The type check is on the declared class, so the same branch is taken on every
                // run. If AddressFieldType were neither Parcelable nor Serializable, the bundle
                // would carry no focusedField entry.
                if (Parcelable.class.isAssignableFrom(AddressFieldType.class)) {
                    bundle.putParcelable("focusedField", (Parcelable) (Object) addressFieldType);
                } else if (Serializable.class.isAssignableFrom(AddressFieldType.class)) {
                    bundle.putSerializable("focusedField", addressFieldType);
                }
                navController.navigate(R.id.nav_graph_booking_action_offer_address, bundle);
            }
            return;
        }
        // The on-error route builds the same focusedField bundle; only the action id differs.
        Intrinsics.checkNotNullParameter(addressFieldType, "focusedField");
        NavController navController2 = coordinator.getNavController();
        if (navController2 != null) {
            Bundle bundle2 = new Bundle();
            if (Parcelable.class.isAssignableFrom(AddressFieldType.class)) {
                bundle2.putParcelable("focusedField", (Parcelable) (Object) addressFieldType);
            } else if (Serializable.class.isAssignableFrom(AddressFieldType.class)) {
                bundle2.putSerializable("focusedField", addressFieldType);
            }
            navController2.navigate(R.id.nav_graph_booking_action_offer_address_on_error, bundle2);
        }
    }
}
