package app.di;

import app.booking.ui.BookingViewModel;
import app.di2.ViewModelFactory;
import app.menu2.MenuViewModel;

/**
 * The booking activity's component: the factory of the booking screen's view model and the side
 * menu's view model.
 */
public interface ActivityComponent {

    ViewModelFactory<BookingViewModel> mainViewModelProvider();

    MenuViewModel mainViewModel();
}
