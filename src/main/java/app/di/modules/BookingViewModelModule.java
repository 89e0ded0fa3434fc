package app.di.modules;

import android.app.Application;

import acceptoffer.AcceptOfferUseCase;

import addresses.FetchBookingAddressesUseCase;

import analytics.AnalyticsTracker;

import app.booking.ui.BookingViewModel;

import config.ConfigRepository;

import flags.FlagSource;
import flags.PromoCodeUseCaseSource;

import app.flightnumber.SaveFlightNumberUseCase;

import inject.FragmentDependencyProvider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import location.LocationRepository;

import logging.ErrorLogger;

import navigation.Navigator;

import navigators.BookingNavigator;

import notes.DriverNotesStore;

import offers.FetchOffersUseCase;

import paymentmethods.PaymentMethodsUseCase;

import pickup.PickupAddressSource;

import promo.PromoRepository;

import providers.AddressProvider;
import providers.LocationProvider;
import providers.PaymentRepository;

import session.SessionStore;

import sessions.SessionRepository;

import stripe.StripeRepository;

import toggles.CashOnlyUseCase;

import trips.TripRepository;

import vehicles.VehicleRepository;

/**
 * Supplies the booking view model. Each call builds one new instance.
 */
public final class BookingViewModelModule implements FragmentDependencyProvider {

    /**
     * Several flags share CashOnlyUseCase<Boolean> or PromoCodeUseCaseSource<Boolean>. A swap
     * between same-typed parameters still compiles, so match each one to its constructor slot by
     * name.
     */
    public static BookingViewModel provideBookingViewModel(
        DrawerOpenAction drawerOpenAction,
        Application application,
        FetchOffersUseCase getOffersUseCase,
        AcceptOfferUseCase acceptOfferUseCase,
        TripRepository tripRepository,
        PaymentMethodsUseCase getAuthorizedPaymentMethodUseCase,
        ConfigRepository configRepository,
        ErrorLogger errorLogger,
        PromoRepository promoRepository,
        SaveFlightNumberUseCase saveFlightNumberUseCase,
        DriverNotesStore driverNotesStore,
        SessionStore sessionStore,
        VehicleRepository vehicleRepository,
        LocationRepository locationRepository,
        AnalyticsTracker analyticsTracker,
        CashOnlyUseCase<Boolean> cashOnlyUseCase,
        CashOnlyUseCase<Boolean> cashOnlyBookLaterUseCase,
        PromoCodeUseCaseSource<Boolean> couponFeatureUsecase,
        FetchBookingAddressesUseCase fetchBookingAddressesUseCase,
        SessionRepository sessionRepository,
        Navigator navigatorController,
        AddressProvider addressProvider,
        PaymentRepository paymentRepository,
        LocationProvider locationProvider,
        FlagSource<Boolean> walletFeatureCaseUsecase,
        PromoCodeUseCaseSource<Boolean> couponEligibilityFeatureUseCase,
        StripeRepository stripeRepository,
        BookingNavigator bookingNavigator,
        CashOnlyUseCase<Boolean> cashOnlyFlagUseCase,
        PickupAddressSource pickupAddressSource
    ) {
        // A null drawerOpenAction throws NullPointerException before construction.
        Objects.requireNonNull(drawerOpenAction);
        Intrinsics.checkNotNullParameter(application, "application");
        // Order differs from the parameter list. cashOnlyFlagUseCase sits between cashOnlyUseCase
        // and cashOnlyBookLaterUseCase, and pickupAddressSource comes before
        // walletFeatureCaseUsecase. The eleven trailing references all wrap the same
        // bookingNavigator.
        return new BookingViewModel(
            application, getOffersUseCase,
            acceptOfferUseCase, tripRepository, getAuthorizedPaymentMethodUseCase,
            configRepository, errorLogger, promoRepository,
            saveFlightNumberUseCase, driverNotesStore, sessionStore, vehicleRepository,
            locationRepository, analyticsTracker,
            cashOnlyUseCase, cashOnlyFlagUseCase, cashOnlyBookLaterUseCase, couponFeatureUsecase,
            fetchBookingAddressesUseCase,
            sessionRepository, navigatorController,
            addressProvider, paymentRepository, locationProvider,
            pickupAddressSource, walletFeatureCaseUsecase, couponEligibilityFeatureUseCase,
            stripeRepository,
            new RideNavigatorGoToAddressFromOfferRef(bookingNavigator),
            new RideNavigatorGoToDateSelectionRef(bookingNavigator),
            new RideNavigatorGoToPaymentSelectorRef(bookingNavigator),
            new RideNavigatorGoToCustomFieldsRef(bookingNavigator),
            new RideNavigatorGoToNotesRef(bookingNavigator),
            new RideNavigatorGoToPaymentAuthorizationRef(bookingNavigator),
            new RideNavigatorOnBookingConfirmedRef(bookingNavigator),
            new RideNavigatorGoToDepartmentsRef(bookingNavigator),
            new RideNavigatorGoToOfferListRef(bookingNavigator),
            new RideNavigatorGoToCouponsRef(bookingNavigator),
            new RideNavigatorOnOfferScreenDismissedRef(bookingNavigator)
        );
    }

}
