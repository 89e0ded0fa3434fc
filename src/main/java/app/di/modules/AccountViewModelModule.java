package app.di.modules;

import android.app.Application;

import addresses.FetchBookingAddressesUseCase;

import analytics.AnalyticsTracker;

import app.booking.delivery.DeliveryTypeFetcher;
import app.booking.usecase.OfferFetcher;
import app.delivery.DeliveryOrderViewModelImpl;

import config.ConfigRepository;

import inject.FragmentDependencyProvider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import location.LocationRepository;

import logging.EventLogger;

import navigation.Navigator;

import navigators.BookingSheetController;

import paymentmethods.PaymentMethodsUseCase;

import providers.AddressProvider;

import ridestate.RideStateRepository;

import session.SessionStore;

import settings.SettingsRepository;

import stripe.StripeRepository;

import toggles.CashOnlyUseCase;

/**
 * Supplies the delivery-order view model. The caller passes in every dependency and the method
 * builds one new instance per call.
 */
public final class AccountViewModelModule implements FragmentDependencyProvider {

    /**
     * bookingSheetController is not handed over directly. It reaches the view model only through
     * eight navigation references, each wrapping the same controller.
     */
    public static DeliveryOrderViewModelImpl provideAccountViewModel(
        DrawerOpenAction drawerOpenAction,
        Application application, OfferFetcher offerFetcher,
        FetchBookingAddressesUseCase fetchBookingAddressesUseCase,
        RideStateRepository rideStateRepository, EventLogger eventLogger,
        DeliveryTypeFetcher deliveryTypeFetcher, PaymentMethodsUseCase paymentMethodsUseCase,
        CashOnlyUseCase<Boolean> cashOnlyUseCase, ConfigRepository configRepository,
        SettingsRepository settingsRepository, LocationRepository locationRepository,
        StripeRepository stripeRepository, SessionStore sessionStore,
        AnalyticsTracker analyticsTracker, Navigator navigator,
        BookingSheetController bookingSheetController, AddressProvider addressProvider
    ) {
        // A null drawerOpenAction throws NullPointerException before any view model is built.
        Objects.requireNonNull(drawerOpenAction);
        // A null application fails here with a message naming "application", not later inside the
        // view model.
        Intrinsics.checkNotNullParameter(application, "application");
        // Arguments are positional. cashOnlyUseCase goes after sessionStore here, not where it
        // sits in the parameter list, so a constructor change must be mirrored in this order.
        return new DeliveryOrderViewModelImpl(application, offerFetcher,
            fetchBookingAddressesUseCase, rideStateRepository, eventLogger,
            deliveryTypeFetcher, paymentMethodsUseCase, configRepository,
            settingsRepository, locationRepository, stripeRepository,
            sessionStore, cashOnlyUseCase, analyticsTracker,
            navigator, addressProvider, new DeliveryNavigatorGoToSetPickupAddressRef(bookingSheetController),
            new DeliveryNavigatorGoToSetDeliveryAddressRef(bookingSheetController),
            new DeliveryNavigatorGoToPaymentSelectorRef(bookingSheetController),
            new DeliveryNavigatorGoToDeliveryTypeSelectorRef(bookingSheetController),
            new DeliveryNavigatorGoToPaymentAuthorizationRef(bookingSheetController),
            new DeliveryNavigatorOnDeliveryConfirmedRef(bookingSheetController),
            new DeliveryNavigatorGoToDateSelectionRef(bookingSheetController),
            new DeliveryNavigatorOnDeliveryOrderDismissedRef(bookingSheetController)
        );
    }

}
