package app.history.list

/**
 * Factory typed to UpcomingBookingsViewModel, whose class object goes to ViewModelFactory.
 */
class PageViewModelFactory : ViewModelFactory<UpcomingBookingsViewModel>(UpcomingBookingsViewModel::class.java)
