/*
 * Booking history tab: binds the shared list page fragment to HistoryListBookingsViewModel.
 */
package app.history.list

class HistoryListBookingsFragment :
    HistoryListPageFragment<HistoryListBookingsViewModel>(HistoryListBookingsViewModel::class.java)
