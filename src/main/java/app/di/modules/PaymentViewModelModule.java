/*
 * Builds the favourite-addresses view model, handing it the favourite and summary use cases,
 * settings, and two BookingNavigator references for favourite creation and favourite options. The
 * drawer action and the application are null-checked first.
 */
package app.di.modules;

import android.app.Application;

import app.favourites2.UserAddressesComponentViewModel;

import app.summary.SummaryUseCase;

import events.DrawerOpenAction;

import favourites.AddFavouriteUseCase;

import inject.FragmentDependencyProvider;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.BookingNavigator;

import app.settings.SettingsRepository;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PaymentViewModelModule implements FragmentDependencyProvider {

    public static UserAddressesComponentViewModel providePaymentViewModel(
        DrawerOpenAction drawerOpenAction,
        Application application,
        AddFavouriteUseCase addFavouriteUseCase,
        BookingNavigator bookingNavigator, SummaryUseCase summaryUseCase,
        SettingsRepository settingsRepository) {
        Objects.requireNonNull(drawerOpenAction);
        Intrinsics.checkNotNullParameter(application, "application");
        // Both references wrap the same bookingNavigator and are cast to raw Function1, which is
        // why the class suppresses rawtypes and unchecked warnings.
        return new UserAddressesComponentViewModel(
            application, addFavouriteUseCase,
            summaryUseCase, settingsRepository,
            (Function1) new RideNavigatorGoToCreateFavouriteRef(bookingNavigator),
            (Function1) new RideNavigatorGoToFavouriteOptionsRef(bookingNavigator)
        );
    }

}
