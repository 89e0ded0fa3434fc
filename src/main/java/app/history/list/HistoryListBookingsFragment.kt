package app.history.list

/**
 * Binds the bookings history page to its view model through the shared page fragment.
 */
class HistoryListBookingsFragment :
    HistoryListBookingsPageFragment<HistoryListBookingsViewModel>(HistoryListBookingsViewModel::class.java)
