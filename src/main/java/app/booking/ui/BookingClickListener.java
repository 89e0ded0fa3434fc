package app.booking.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.analytics.events.PairPayResendCodeSelectedEvent;
import app.pairing.codevalidation.PairingCodeValidationViewModel;
import app.pairing.codevalidation.ResendFailureHandler;
import app.pairing.codevalidation.ResendPairingCodeCoroutine;
import customfields.CustomFieldsViewModel;
import customfields.NextClickCoroutine;
import app.util.MiscUtils;
import app.net.Resource;
import viewmodel.AnalyticsViewModelKt;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.belronex.booking.presentation.BookingActivity;
import com.belronex.booking.presentation.offer.customfields.CustomFieldDialogFragment;
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment;
import com.belronex.core.presentation.AddressFieldType;
import com.m7ride.passengerapp.booking.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * kind records which constructor was used: 0 for the booking activity (marker clicks), 1 for the
 * custom-field dialog and 2 for pairing-code validation (menu clicks). activity holds the matching
 * owner and is cast back per kind.
 */
public final class BookingClickListener implements GoogleMap.OnMarkerClickListener, Toolbar.OnMenuItemClickListener {
    public final int kind;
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
        Object tag = marker.getTag();
        if (Intrinsics.areEqual(tag, "PICKUP_MARKER_TAG")) {
            BookingViewModel viewModel = bookingActivity.getViewModel();
            Objects.requireNonNull(viewModel);
            BuildersKt.launch(MiscUtils.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PickupMarkerClickCoroutine(viewModel, null));
            viewModel.addressFieldEvent.postValue(new Resource<>(new AddressFieldEvent(AddressFieldType.PICKUP)));
        } else if (Intrinsics.areEqual(tag, "DESTINATION_MARKER_TAG")) {
            BookingViewModel viewModel2 = bookingActivity.getViewModel();
            Objects.requireNonNull(viewModel2);
            BuildersKt.launch(MiscUtils.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DestinationMarkerClickCoroutine(viewModel2, null));
            viewModel2.addressFieldEvent.postValue(new Resource<>(new AddressFieldEvent(AddressFieldType.DESTINATION)));
        }
        return true;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = true;
        switch (this.kind) {
            // Every menu item counts as handled here, whatever its id.
            case 1:
                CustomFieldDialogFragment customFieldDialogFragment = (CustomFieldDialogFragment) this.activity;
                Intrinsics.checkNotNullParameter(customFieldDialogFragment, "this$0");
                CustomFieldsViewModel viewModel = (CustomFieldsViewModel) customFieldDialogFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                BuildersKt.launch(MiscUtils.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NextClickCoroutine(viewModel, null));
                return true;
            default:
                PairingCodeValidationFragment pairingCodeValidationFragment = (PairingCodeValidationFragment) this.activity;
                Intrinsics.checkNotNullParameter(pairingCodeValidationFragment, "this$0");
                // The resend state is posted before the coroutine starts: the error is cleared,
                // resend is disabled and validating is shown.
                if (menuItem.getItemId() == R.id.menu_resend) {
                    PairingCodeValidationViewModel viewModel2 = (PairingCodeValidationViewModel) pairingCodeValidationFragment.getViewModel();
                    AnalyticsViewModelKt.trackAsync(viewModel2, viewModel2.eventSender, PairPayResendCodeSelectedEvent.INSTANCE);
                    viewModel2.errorMessage.postValue(null);
                    viewModel2.isResendAllowed.postValue(Boolean.FALSE);
                    viewModel2.isValidating.postValue(Boolean.TRUE);
                    Job resendPairingCode = BuildersKt.launch(MiscUtils.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResendPairingCodeCoroutine(viewModel2, null));
                    ResendFailureHandler completionHandler = new ResendFailureHandler(viewModel2);
                    // invokeImmediately is true, so the failure handler still runs if the job has
                    // already completed when it is registered.
                    resendPairingCode.invokeOnCompletion(false, true, completionHandler);
                } else {
                    // Other items return false so the toolbar can pass them on.
                    handled = false;
                }
                return handled;
        }
    }
}
