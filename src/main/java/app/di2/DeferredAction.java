/*
 * Packs six unrelated deferred tasks into one Runnable so each can be posted or passed as a single
 * object. A constructor overload fixes a kind code and fills three untyped slots, and run()
 * switches on that code to cast the slots back and act on them. The tasks size a container's
 * bottom margin to a confirmation view, navigate from the add- or manage-favourite screen, install
 * a navigation graph with an optional start argument, and hand an HTTP failure or response to a
 * callback. No field changes after construction, so repeated run() calls repeat the same work.
 */
package app.di2;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import app.binding.ConfirmationBinding;

import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.core.domain.model.favourites.DomainFavouriteType;

import java.io.IOException;
import java.io.Serializable;

import customer.Customer;
import favourites.AddFavouriteFragment;
import favourites.ManageFavouritesFragment;
import http.EnqueueCallback;
import http.HttpResponse;
import http.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run(). Constructors set 0 to 5, and any value outside 0 to 4 falls to
     * the default branch, which treats the slots as a response delivery.
     */
    public final int kind;
    /**
     * The meaning and runtime type of the three slots depend on kind. Pairing them wrongly would
     * only surface as a ClassCastException inside run().
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (kind) {
            // Sets the container's bottom margin to the measured height of the confirm view
            case 0:
                CoordinatorLayout scroller = (CoordinatorLayout) this.first;
                ConfirmationBinding binding = (ConfirmationBinding) this.second;
                FrameLayout bottomNavContainer = (FrameLayout) this.third;
                // Only the binding is required. The coordinator layout and the frame layout may
                // each be null and are skipped when absent.
                Intrinsics.checkNotNullParameter(binding, "$confirmBinding");
                ViewGroup.LayoutParams layoutParams = scroller == null ? null : scroller.getLayoutParams();
                // When the layout params carry no margins, marginParams stays null and no margin
                // is set, yet the frame layout is still asked to lay out again.
                ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                // Both specs are UNSPECIFIED with size 0, so the root reports its full wanted
                // height. A root wanting 120 px gives a bottom margin of 120 px.
                binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                if (marginParams != null) {
                    marginParams.bottomMargin = binding.getRoot().getMeasuredHeight();
                }
                if (bottomNavContainer != null) {
                    // Writing bottomMargin alone does not start a new layout pass, so one is
                    // requested. The request goes to the frame layout, not to the coordinator
                    // layout whose params changed.
                    bottomNavContainer.requestLayout();
                    return;
                }
                return;
            // Navigates to the favourite confirmation
            case 1:
                DomainFavouriteType domainFavouriteType = (DomainFavouriteType) this.first;
                DomainAddress address = (DomainAddress) this.second;
                AddFavouriteFragment addFavouriteFragment = (AddFavouriteFragment) this.third;
                // These checks throw before any navigation, so a null payload never reaches the
                // action.
                Intrinsics.checkNotNullParameter(domainFavouriteType, "$type");
                Intrinsics.checkNotNullParameter(address, "$address");
                Intrinsics.checkNotNullParameter(addFavouriteFragment, "this$0");
                NavGraphAddFavouriteActionRendaTix rendaTixAction = new NavGraphAddFavouriteActionRendaTix(domainFavouriteType, address);
                NavController favouriteNavController = addFavouriteFragment.getNavController();
                // A fragment without a navigation controller makes this task do nothing.
                if (favouriteNavController != null) {
                    favouriteNavController.navigate(rendaTixAction);
                    return;
                }
                return;

            // Mirrors kind 1 for the manage-favourites screen, building its own action type from
            // the same type and address.
            case 2:
                DomainFavouriteType type = (DomainFavouriteType) this.first;
                DomainAddress address2 = (DomainAddress) this.second;
                ManageFavouritesFragment manageFavouritesFragment = (ManageFavouritesFragment) this.third;
                Intrinsics.checkNotNullParameter(type, "$type");
                Intrinsics.checkNotNullParameter(address2, "$address");
                Intrinsics.checkNotNullParameter(manageFavouritesFragment, "this$0");
                NavGraphManageFavouritesActionRendaTix rendaTixAction2 = new NavGraphManageFavouritesActionRendaTix(type, address2);
                NavController favouriteNavController2 = manageFavouritesFragment.getNavController();
                if (favouriteNavController2 != (null)) {
                    favouriteNavController2.navigate(rendaTixAction2);
                    return;
                }
                return;

            // Sets the navigation graph, passing the favourite type as start argument when present
            case 3:
                ManageFavouritesFragment manageFavouritesFragment2 = (ManageFavouritesFragment) this.first;
                NavGraph graph = (NavGraph) this.second;
                Customer customer = (Customer) this.third;
                Intrinsics.checkNotNullParameter(manageFavouritesFragment2, "this$0");
                Intrinsics.checkNotNullParameter(graph, "$graph");
                NavController baseNavController = manageFavouritesFragment2.getNavController();
                if (baseNavController != null) {
                    // A start argument exists only for a CreateFavourite customer whose type is
                    // non-null. Any other customer, including null, leaves the bundle null.
                    Customer.CreateFavourite createFavourite = customer instanceof Customer.CreateFavourite ? (Customer.CreateFavourite) customer : null;
                    Bundle bundle = null;
                    if (createFavourite != null && createFavourite.getType() != null) {
                        bundle = new Bundle();
                        // The Bundle method is chosen at run time from the type's interfaces. If
                        // the type is neither Parcelable nor Serializable, the bundle is created
                        // but left empty.
                        if (Parcelable.class.isAssignableFrom(DomainFavouriteType.class)) {
                            Object val = createFavourite.getType();
                            bundle.putParcelable("favouriteType", (Parcelable)val);
                        } else if (Serializable.class.isAssignableFrom(DomainFavouriteType.class)) {
                            DomainFavouriteType val2 = createFavourite.getType();
                            bundle.putSerializable("favouriteType", (Serializable)val2);
                        }
                    }
                    // setGraph receives either null or a bundle holding the type under the key
                    // favouriteType.
                    baseNavController.setGraph(graph, bundle);
                    return;
                }
                return;

            // Delivers call results (failure, cancellation or response) to the callback
            case 4:
                EnqueueCallback enqueueCallback = (EnqueueCallback) this.first;
                ResponseCallback responseCallback = (ResponseCallback) this.second;
                Throwable exception = (Throwable) this.third;
                // The failure is reported against the call held by the enqueue callback, together
                // with the given throwable.
                responseCallback.onFailure(enqueueCallback.call, exception);
                return;

            default:
                EnqueueCallback enqueueCallback2 = (EnqueueCallback) this.first;
                ResponseCallback responseCallback2 = (ResponseCallback) this.second;
                HttpResponse response = (HttpResponse) this.third;
                // Cancellation is checked at delivery time. A response that arrives after the call
                // was cancelled is reported as an IOException failure instead of being handed
                // over.
                if (enqueueCallback2.call.rawCall.isCanceled()) {
                    responseCallback2.onFailure(enqueueCallback2.call, new IOException("Canceled"));
                } else {
                    responseCallback2.onResponse(enqueueCallback2.call, response);
                }

        }
    }

    /**
     * Each overload fixes the kind for its payload types. Kinds 4 and 5 differ only by the third
     * argument being a Throwable or an HttpResponse.
     */
    public DeferredAction(CoordinatorLayout coordinatorLayout, ConfirmationBinding confirmationBinding, FrameLayout frameLayout) {
        this.kind = 0;
        this.first = coordinatorLayout;
        this.second = confirmationBinding;
        this.third = frameLayout;
    }

    public DeferredAction(DomainFavouriteType domainFavouriteType, DomainAddress domainAddress, AddFavouriteFragment addFavouriteFragment) {
        this.kind = 1;
        this.first = domainFavouriteType;
        this.second = domainAddress;
        this.third = addFavouriteFragment;
    }

    public DeferredAction(DomainFavouriteType domainFavouriteType, DomainAddress domainAddress, ManageFavouritesFragment manageFavouritesFragment) {
        this.kind = 2;
        this.first = domainFavouriteType;
        this.second = domainAddress;
        this.third = manageFavouritesFragment;
    }

    public DeferredAction(EnqueueCallback enqueueCallback, ResponseCallback responseCallback, Throwable th) {
        this.kind = 4;
        this.first = enqueueCallback;
        this.second = responseCallback;
        this.third = th;
    }

    public DeferredAction(EnqueueCallback enqueueCallback, ResponseCallback responseCallback, HttpResponse httpResponse) {
        this.kind = 5;
        this.first = enqueueCallback;
        this.second = responseCallback;
        this.third = httpResponse;
    }

    /**
     * Declared last but uses kind 3. The kind, not the declaration order, ties a constructor to
     * its branch.
     */
    public DeferredAction(ManageFavouritesFragment manageFavouritesFragment, NavGraph navGraph, Customer customer) {
        this.kind = 3;
        this.first = manageFavouritesFragment;
        this.second = navGraph;
        this.third = customer;
    }
}
