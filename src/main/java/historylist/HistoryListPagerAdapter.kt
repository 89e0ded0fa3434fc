/*
 * Supplies the three history tabs to a pager: getCount fixes the number of pages at three, getItem
 * builds a new fragment for a position, and getPageTitle picks the tab label for that same
 * position. Position 0 is history and 1 is upcoming; any other position falls to the cancelled
 * branches.
 */
package historylist

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.history.list.HistoryListBookingsFragment
import app.history.list.HistoryListCancelledBookingsFragment
import app.history.list.PageViewModelFactory
import com.m7ride.passengerapp.R

/**
 * The history pages: past rides, upcoming (pre-booked) rides, then cancelled rides. Only the page
 * on screen is resumed.
 */
class HistoryListPagerAdapter(
    private val context: Context?,
    fragmentManager: FragmentManager,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = PAGE_COUNT

    override fun getItem(position: Int): Fragment = when (position) {
        PAGE_HISTORY -> HistoryListBookingsFragment()
        PAGE_UPCOMING -> PageViewModelFactory()
        else -> HistoryListCancelledBookingsFragment()
    }

    /**
     * Returns null when no context was given, so that tab then has no title.
     */
    override fun getPageTitle(position: Int): CharSequence? = context?.getString(
        when (position) {
            PAGE_HISTORY -> R.string.history_screen_tab_history
            PAGE_UPCOMING -> R.string.history_screen_tab_upcoming
            else -> R.string.history_screen_tab_cancelled
        }
    )

    private companion object {
        const val PAGE_HISTORY = 0
        const val PAGE_UPCOMING = 1
        // Must match the when branches: position 2 is the only other page and reaches their else
        // branches.
        const val PAGE_COUNT = 3
    }
}
