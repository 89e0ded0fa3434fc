package app.history.list

/**
 * The upcoming (pre-booked) rides page: the shared page fragment typed to UpcomingBookingsViewModel.
 */
class PageViewModelFactory : HistoryListPageFragment<UpcomingBookingsViewModel>(UpcomingBookingsViewModel::class.java)
