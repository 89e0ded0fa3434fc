/*
 * Opens one of two screens from the booking coordinator: the offers list for a fleet, or the
 * options screen for a saved favourite, depending on which constructor was used. The chosen object
 * sits in one untyped slot, and kind tells run() how to cast it back. Nothing happens when the
 * coordinator has no NavController.
 */
package app.booking.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.m7ride.passengerapp.booking.R;

import java.io.Serializable;

import domainmodel.DomainFleet;

import kotlin.jvm.internal.Intrinsics;

public final class OfferNavRunnable implements Runnable {
    /**
     * 0 means a fleet and 1 a favourite; only the constructors set it.
     */
    public final int kind;
    public final Object value;
    public final PlaceBookingCoordinatorImpl fragment;

    public OfferNavRunnable(DomainFavourite value, PlaceBookingCoordinatorImpl fragment) {
        this.kind = 1;
        this.value = value;
        this.fragment = fragment;
    }

    public OfferNavRunnable(DomainFleet value, PlaceBookingCoordinatorImpl fragment) {
        this.kind = 0;
        this.value = value;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Kind 1 is handled by the default branch.
        switch (this.kind) {
            case 0:
                DomainFleet domainFleet = (DomainFleet) this.value;
                PlaceBookingCoordinatorImpl this_fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(domainFleet, "$domainFleet");
                Intrinsics.checkNotNullParameter(this_fragment2, "this$0");
                // Only the fleet's id is passed on, as a string under "fleetId". It must be
                // non-null, or the check throws before any navigation.
                String fleetId = domainFleet.id;
                Intrinsics.checkNotNullParameter(fleetId, "fleetId");
                NavController navController3 = this_fragment2.getNavController();
                if (navController3 != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fleetId", fleetId);
                    navController3.navigate(R.id.nav_graph_booking_action_offers, bundle);
                }
                return;
            default:
                DomainFavourite favourite = (DomainFavourite) this.value;
                PlaceBookingCoordinatorImpl this_fragment = this.fragment;
                Intrinsics.checkNotNullParameter(favourite, "$favourite");
                Intrinsics.checkNotNullParameter(this_fragment, "this$0");
                NavController navController4 = this_fragment.getNavController();
                if (navController4 != null) {
                    Bundle data2 = new Bundle();
                    // The whole favourite object is bundled. If DomainFavourite were neither
                    // Parcelable nor Serializable, run() would throw instead of navigating, and
                    // only once a NavController was available.
                    if (Parcelable.class.isAssignableFrom(DomainFavourite.class)) {
                        data2.putParcelable("favourite", (Parcelable) (Object) favourite);
                    } else if (Serializable.class.isAssignableFrom(DomainFavourite.class)) {
                        data2.putSerializable("favourite", (Serializable) (Object) favourite);
                    } else {
                        throw new UnsupportedOperationException(DomainFavourite.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    navController4.navigate(R.id.nav_graph_booking_action_favourite_options, data2);
                }
                return;
        }
    }
}
