package historylist

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.history.list.HistoryListBookingsFragment
import app.history.list.HistoryListCancelledBookingsFragment
import com.m7ride.passengerapp.R

/** Pages of the history list: past rides, then cancelled rides; the tabs take their titles from here. */
class HistoryListPagerAdapter(private val context: Context?, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) HistoryListBookingsFragment() else HistoryListCancelledBookingsFragment()

    override fun getPageTitle(position: Int): CharSequence? =
        context?.getString(if (position == 0) R.string.history_screen_tab_history else R.string.history_screen_tab_cancelled)
}
