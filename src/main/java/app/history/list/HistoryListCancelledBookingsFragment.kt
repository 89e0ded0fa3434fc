/*
 * Cancelled bookings tab: binds the shared list page fragment to
 * HistoryListCancelledBookingsViewModel.
 */
package app.history.list

class HistoryListCancelledBookingsFragment :
    HistoryListPageFragment<HistoryListCancelledBookingsViewModel>(HistoryListCancelledBookingsViewModel::class.java)
