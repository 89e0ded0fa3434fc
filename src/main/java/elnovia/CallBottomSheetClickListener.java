/*
 * Click handler for the call bottom sheet: type 0 calls the driver and any other value calls the
 * view model's phone number. Each path records a clicked event, runs the call action, records a
 * succeeded or failed event depending on the ActionResult type, and then dismisses the sheet.
 */
package elnovia;

import android.view.View;

import app.presentation.common.BaseAndroidViewModelKt;

import com.belronex.booking.presentation.elnovia.presentation.driverdetails.call.ElnoViaCallBottomSheetFragment;

import tracking.CallDriverClickedEvent;
import tracking.CallDriverFailedEvent;
import tracking.CallDriverSucceededEvent;
import tracking.CallNumberClickedEvent;
import tracking.CallNumberFailedEvent;
import tracking.CallNumberSucceededEvent;

import kotlin.Unit;

import app.result.ActionResult;

import kotlin.jvm.internal.Intrinsics;

public final class CallBottomSheetClickListener implements View.OnClickListener {
    public final int type;

    public final ElnoViaCallBottomSheetFragment fragment;

    public CallBottomSheetClickListener(ElnoViaCallBottomSheetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment's view model must be a TextItemViewModel or the cast throws; a null
        // fragment also throws before any tracking.
        switch (this.type) {
            case 0:
                ElnoViaCallBottomSheetFragment elnoViaCallBottomSheetFragment = this.fragment;
                Intrinsics.checkNotNullParameter(elnoViaCallBottomSheetFragment, "this$0");
                TextItemViewModel viewModel = (TextItemViewModel) elnoViaCallBottomSheetFragment.getViewModel();
                // The click is tracked before the call runs, so it is recorded whatever the
                // outcome.
                BaseAndroidViewModelKt.trackAsync(viewModel, viewModel.tracker, CallDriverClickedEvent.INSTANCE);
                ActionResult invoke = viewModel.callDriver.invoke();
                // Results that are neither RedirectResultSuccess nor RedirectResultFailure record
                // no outcome event.
                if (invoke instanceof ActionResult.RedirectResultSuccess) {
                    BaseAndroidViewModelKt.trackAsync(viewModel, viewModel.tracker, CallDriverSucceededEvent.INSTANCE);
                } else if (invoke instanceof ActionResult.RedirectResultFailure) {
                    BaseAndroidViewModelKt.trackAsync(viewModel, viewModel.tracker, CallDriverFailedEvent.INSTANCE);
                }
                // Dismissal follows the call attempt, but is skipped if callDriver throws.
                viewModel.dismiss.invoke();
                return;
            default:
                ElnoViaCallBottomSheetFragment elnoViaCallBottomSheetFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(elnoViaCallBottomSheetFragment2, "this$0");
                TextItemViewModel viewModel2 = (TextItemViewModel) elnoViaCallBottomSheetFragment2.getViewModel();
                BaseAndroidViewModelKt.trackAsync(viewModel2, viewModel2.tracker, CallNumberClickedEvent.INSTANCE);
                String phoneNumber = viewModel2.phoneNumber;
                // unit records whether a call was attempted; it stays null when phoneNumber is
                // null.
                Unit unit = null;
                if (phoneNumber != null) {
                    ActionResult invoke2 = viewModel2.callNumber.invoke(phoneNumber);
                    if (invoke2 instanceof ActionResult.RedirectResultSuccess) {
                        BaseAndroidViewModelKt.trackAsync(viewModel2, viewModel2.tracker, CallNumberSucceededEvent.INSTANCE);
                    } else if (invoke2 instanceof ActionResult.RedirectResultFailure) {
                        BaseAndroidViewModelKt.trackAsync(viewModel2, viewModel2.tracker, CallNumberFailedEvent.INSTANCE);
                    }
                    unit = Unit.INSTANCE;
                }
                // No number to call counts as a failed call
                if (unit == null) {
                    BaseAndroidViewModelKt.trackAsync(viewModel2, viewModel2.tracker, CallNumberFailedEvent.INSTANCE);
                }
                // Dismisses whether or not a number was present.
                viewModel2.dismiss.invoke();
                return;
        }
    }
}
