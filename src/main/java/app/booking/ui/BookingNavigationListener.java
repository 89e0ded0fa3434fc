/*
 * Resets the booking view model each time navigation reaches a new destination. Before anything is
 * published, the load, booking-in-progress and pending jobs are cancelled and the booking data
 * source is reset and stopped. Pickup editing is then enabled only on the graph's start
 * destination, and the back chip's final flag is the opposite. A PostedRunnable of kind 4 is
 * queued on the UI thread last.
 */
package app.booking.ui;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.belronex.booking.presentation.BookingActivity;
import com.m7ride.passengerapp.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import ui.models.ChipModel;
import app.presentation.common.ViewUtilsKtKt;

public final class BookingNavigationListener implements NavController.OnDestinationChangedListener {
    public final BookingActivity activity;

    public BookingNavigationListener(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        BookingActivity bookingActivity = this.activity;
        Intrinsics.checkNotNullParameter(bookingActivity, "this$0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        bookingActivity.updateDragLock();
        NavGraph graph = controller.getGraph();
        boolean notStartDestination = true;
        // Example: returning to the start destination gives isStartDestination true, so pickup is
        // enabled and the back chip receives false; any deeper destination gives the reverse.
        if (graph.getStartDestinationId() == destination.getId()) {
            notStartDestination = false;
        }
        BookingViewModel viewModel = bookingActivity.getViewModel();
        boolean isStartDestination = !notStartDestination;
        // Each job is cancelled only if present, so a null job is simply skipped.
        Job job = viewModel.getLoadJob();
        if (job != null) {
            job.cancel(null);
        }
        Job job2 = viewModel.getBookingInProgressJob();
        if (job2 != null) {
            job2.cancel(null);
        }
        Job job3 = viewModel.getPendingJob();
        if (job3 != null) {
            job3.cancel(null);
        }
        // Only the pending job reference is cleared; the load and in-progress jobs keep their
        // cancelled references.
        viewModel.setPendingJob(null);
        viewModel.getBookingDataSource().reset();
        viewModel.getBookingDataSource().stop();
        viewModel.getPickupEnabled().postValue(Boolean.valueOf(isStartDestination));
        // The chip carries the view model's back handler and an accessibility label resolved
        // through the view model.
        viewModel.getBackButton().postValue(new ChipModel(R.drawable.ic_arrow_left, ViewUtilsKtKt.getString(viewModel, R.string.back_button_label_accessibility), viewModel.getOnBackPressed(), !isStartDestination));
        // runOnUiThread runs the action immediately when already on the UI thread, otherwise it
        // posts it.
        bookingActivity.runOnUiThread(new PostedRunnable(bookingActivity, 4));
    }
}
