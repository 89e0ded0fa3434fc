package sheetlayout

import android.view.View
import app.di2.ViewModelFragment
import com.belronex.booking.presentation.BookingActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Posted to the fragment's view for SheetMode.WRAP: once the view is measured, the sheet peeks
 * exactly at the fragment's content height. Skipped when another fragment is on top by then.
 */
class WrapSheetRunnable(
    private val activity: BookingActivity,
    private val fragment: ViewModelFragment<*>,
    private val view: View
) : Runnable {
    override fun run() {
        if (activity.getCurrentNavFragment() !== fragment) return
        activity.bottomSheetBehaviour.apply {
            peekHeight = view.measuredHeight
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
        activity.updateBottomMargin()
        activity.viewModel.republishBooking()
    }
}
