package app.di.modules;

import android.app.Application;

import app.favourites2.UserAddressesComponentViewModel;

import app.summary.SummaryUseCase;

import favourites.AddFavouriteUseCase;

import inject.FragmentDependencyProvider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import navigators.BookingNavigator;

import preferences.SettingsRepository;

/**
 * Supplies the user-addresses view model. Each call builds one new instance.
 */
public final class PaymentViewModelModule implements FragmentDependencyProvider {

    /**
     * bookingNavigator is passed on only inside the two favourite-navigation references.
     */
    public static UserAddressesComponentViewModel providePaymentViewModel(
        DrawerOpenAction drawerOpenAction,
        Application application,
        AddFavouriteUseCase addFavouriteUseCase,
        BookingNavigator bookingNavigator, SummaryUseCase summaryUseCase,
        SettingsRepository settingsRepository) {
        Objects.requireNonNull(drawerOpenAction);
        Intrinsics.checkNotNullParameter(application, "application");
        // A null drawerOpenAction or application has already failed above, so construction never
        // sees either as null.
        return new UserAddressesComponentViewModel(
            application, addFavouriteUseCase,
            summaryUseCase, settingsRepository,
            new RideNavigatorGoToCreateFavouriteRef(bookingNavigator),
            new RideNavigatorGoToFavouriteOptionsRef(bookingNavigator)
        );
    }

}
