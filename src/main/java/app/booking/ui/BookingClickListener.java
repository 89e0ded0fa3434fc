/*
 * Routes marker clicks and toolbar menu clicks from three screens to their view models. The
 * constructor used fixes both kind and the object kept in activity: 0 for the booking activity, 1
 * for the custom field dialog, 2 for the pairing code fragment. Each callback casts activity back
 * to the type its kind implies. onMarkerClick always casts to BookingActivity, so only an instance
 * from the first constructor can serve as a marker listener. onMenuItemClick handles kind 1 as the
 * dialog and any other kind as the pairing fragment.
 */
package app.booking.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelKt;

import app.pairing.codevalidation.PairingCodeValidationViewModel;
import customfields.CustomFieldsViewModel;
import app.net.Resource;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.belronex.booking.presentation.BookingActivity;
import com.belronex.booking.presentation.offer.customfields.CustomFieldDialogFragment;
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment;
import com.m7ride.passengerapp.booking.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BookingClickListener implements GoogleMap.OnMarkerClickListener, Toolbar.OnMenuItemClickListener {
    /**
     * Only onMenuItemClick reads this: 1 selects the custom field branch, and every other value,
     * including 0, falls to the pairing code branch.
     */
    public final int kind;
    /**
     * Typed Object so one field can serve all three constructors; a callback whose cast does not
     * match the stored screen throws ClassCastException.
     */
    public final Object activity;

    public BookingClickListener(BookingActivity bookingActivity) {
        this.kind = 0;
        this.activity = bookingActivity;
    }

    public BookingClickListener(CustomFieldDialogFragment customFieldDialogFragment) {
        this.kind = 1;
        this.activity = customFieldDialogFragment;
    }

    public BookingClickListener(PairingCodeValidationFragment pairingCodeValidationFragment) {
        this.kind = 2;
        this.activity = pairingCodeValidationFragment;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
    public boolean onMarkerClick(Marker marker) {
        BookingActivity bookingActivity = (BookingActivity) this.activity;
        Intrinsics.checkNotNullParameter(bookingActivity, "this$0");
        // Only the two string tags below trigger work; any other tag, such as the driver markers'
        // tags, falls through and the click is still consumed.
        Object tag = marker.getTag();
        BookingViewModel viewModel = bookingActivity.getViewModel();
        if (Intrinsics.areEqual(tag, "PICKUP_MARKER_TAG")) {
            // The pickup screen observes this event and opens the pickup address search.
            viewModel.getPickupMarkerClickEvent().postValue(new Resource<>(PickupMarkerClickEvent.INSTANCE));
        } else if (Intrinsics.areEqual(tag, "DESTINATION_MARKER_TAG")) {
            // The destination work runs in the view model's scope on the IO dispatcher, so it is
            // cancelled with that scope rather than blocking the click.
            DestinationMarkerClickCoroutine coroutine = new DestinationMarkerClickCoroutine(viewModel);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> coroutine.run(continuation));
        }
        // Returning true consumes the click, so the map skips its default reaction of moving the
        // camera and opening an info window.
        return true;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Stays true unless the pairing branch receives an item other than resend.
        boolean handled = true;
        switch (this.kind) {
            case 1:
                CustomFieldDialogFragment customFieldDialogFragment = (CustomFieldDialogFragment) this.activity;
                Intrinsics.checkNotNullParameter(customFieldDialogFragment, "this$0");
                CustomFieldsViewModel viewModel = (CustomFieldsViewModel) customFieldDialogFragment.getViewModel();
                // Any menu item in the dialog's toolbar counts as Next, whatever its id.
                viewModel.onCustomFieldNextClick();
                return true;
            default:
                PairingCodeValidationFragment pairingCodeValidationFragment = (PairingCodeValidationFragment) this.activity;
                Intrinsics.checkNotNullParameter(pairingCodeValidationFragment, "this$0");
                if (menuItem.getItemId() == R.id.menu_resend) {
                    PairingCodeValidationViewModel viewModel2 = (PairingCodeValidationViewModel) pairingCodeValidationFragment.getViewModel();
                    // Clearing the error, blocking a second resend and showing the validating
                    // state happen before the request starts, so the screen reflects the pending
                    // resend.
                    viewModel2.getErrorMessage().postValue(null);
                    viewModel2.isResendAllowed().postValue(Boolean.FALSE);
                    viewModel2.isValidating().postValue(Boolean.TRUE);
                    // The view model tracks the outcome and clears the validating state when the
                    // request completes.
                    viewModel2.resendPairingCode();
                } else {
                    // False reports the item as not handled to the toolbar.
                    handled = false;
                }
                return handled;
        }
    }
}
