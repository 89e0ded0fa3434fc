/*
 * Runs one of many no-argument navigation steps for the booking coordinator, picked by an integer
 * code given at construction. Most codes go to a fixed destination action; a few pop the back
 * stack, pop back to the pickup address screen, or trigger the activity's back handling. Each step
 * reads the coordinator's NavController when run and does nothing if none is available.
 */
package app.booking.navigation;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavController;

import com.m7ride.passengerapp.booking.R;

import kotlin.jvm.internal.Intrinsics;

public final class NavClickRunnable implements Runnable {
    // Selects which navigation action run() performs
    public final int kind;
    /**
     * Despite its name, this field holds the booking coordinator whose NavController and activity
     * provider each step uses.
     */
    public final PlaceBookingCoordinatorImpl fragment;

    /**
     * Any code without its own case, including values outside those listed, falls to the default
     * branch and pops one back-stack entry.
     */
    public NavClickRunnable(PlaceBookingCoordinatorImpl fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PlaceBookingCoordinatorImpl this_fragment = this.fragment;
        // This throws if the coordinator is null, before any branch runs.
        Intrinsics.checkNotNullParameter(this_fragment, "this$0");
        switch (this.kind) {
            case 0: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    // Codes 0, 1, 3, 7, 9, 14, 16, 17, 23, 24 and 26 all follow this pattern with
                    // null arguments and differ only in the action id.
                    navController.navigate(R.id.nav_graph_booking_action_departments, null);
                }
                return;
            }
            case 1: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_booking_action_notes, null);
                }
                return;
            }
            // Kind 2 pops the back stack and then opens the offer. The controller is fetched separately for
            // each step, so a null result skips only that step.
            case 2: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                NavController navController2 = this_fragment.getNavController();
                if (navController2 != null) {
                    navController2.navigate(R.id.nav_graph_booking_action_offer, new Bundle());
                }
                return;
            }
            case 3: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_offer_action_payment_selector, null);
                }
                return;
            }
            case 5: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    // false keeps the pickup address destination itself on the stack, so
                    // everything above it is removed and it becomes current. If it is not on the
                    // stack, nothing is popped.
                    navController.popBackStack(R.id.nav_graph_booking_pickup_address, false);
                }
                return;
            }
            case 7: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_prebooking_confirmation_action_cancellation_reasons, null);
                }
                return;
            }
            case 8: {
                // This goes through the activity's back handling rather than the NavController, so
                // back callbacks registered on the activity get the event. Nothing happens if the
                // provider returns no activity.
                ComponentActivity activity = this_fragment.activityProvider.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 9: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_offer_action_coupons, null);
                }
                return;
            }
            case 10: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    // This is the same navigation as the second step of code 2, but without
                    // popping first, and it passes an empty Bundle rather than null.
                    navController.navigate(R.id.nav_graph_booking_action_offer, new Bundle());
                }
                return;
            }
            case 14: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_booking_action_pre_booking_confirmation, null);
                }
                return;
            }
            case 16: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_booking_action_custom_fields, null);
                }
                return;
            }
            case 17: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_booking_action_date, null);
                }
                return;
            }
            case 23: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_ride_tracking_action_driver_details, null);
                }
                return;
            }
            case 24: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking, null);
                }
                return;
            }
            case 26: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_ride_tracking_action_booking_rating, null);
                }
                return;
            }
            // These listed codes share the default behaviour with any unknown code: a single
            // popBackStack, which is skipped if there is no controller.
            case 4:
            case 6:
            case 11:
            case 12:
            case 13:
            case 15:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 25:
            default: {
                NavController navController = this_fragment.getNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                return;
            }
        }
    }
}
