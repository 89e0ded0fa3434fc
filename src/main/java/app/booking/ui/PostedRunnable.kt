package app.booking.ui

import com.belronex.booking.presentation.BookingActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Work the booking activity posts to a view or the UI thread, so it runs after the pending layout
 * pass. kind picks the work: 0 after the restored layout and 1 after a fragment's sheet setup
 * keep the pickup pin above the sheet, 3 expands the sheet, 4 hides the direction hint after a
 * destination change.
 */
class PostedRunnable(private val activity: BookingActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0, 1 -> activity.updateBottomMargin()
            3 -> {
                activity.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                activity.viewModel.republishBooking()
            }
            4 -> activity.hideDirectionHint()
        }
    }
}
