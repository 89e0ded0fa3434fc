package historydetails

import android.view.View
import com.belronex.passengerapp.presentation.history.presentation.historydetails.HistoryDetailsFragment

/**
 * Clicks of the details screen: 0, the toolbar's back arrow, goes back; 1, the action button,
 * rates the ride.
 */
class HistoryDetailsClickListener(private val fragment: HistoryDetailsFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> fragment.viewModel.rateRide()
        }
    }
}
