/*
 * Builds the delivery-order view model from injected collaborators and turns one
 * BookingSheetController into the navigation callbacks that view model needs.
 * provideAccountViewModel null-checks the drawer action and the application. It then passes the
 * remaining dependencies by position to the DeliveryOrderViewModelImpl constructor, together with
 * eight reference objects that each wrap the same controller. The class keeps no state, and each
 * call returns a new view model.
 */
package app.di.modules;

import android.app.Application;

import app.address.FetchBookingAddressesUseCase;

import analytics.AnalyticsTracker;

import app.booking.delivery.DeliveryTypeFetcher;
import app.booking.usecase.OfferFetcher;
import app.delivery.DeliveryOrderViewModelImpl;

import app.payment.PaymentMethodSelector;

import inject.FragmentDependencyProvider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.booking.form.FormLoader;

import app.fare.FareLoader;

import app.navigation.Navigator;

import app.navigation.BookingSheetController;

import app.payment.methods.PaymentMethodsUseCase;

import app.formatting.AddressProvider;

import app.profile.NameLoader;

import session.SessionStore;

import app.validation.FieldValidator;

import app.payment.StripeRepository;

import app.features.CashOnlyUseCase;

import events.DrawerOpenAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The raw casts of navigation references to Function1 and Function2 raise the rawtypes and
 * unchecked warnings silenced here.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AccountViewModelModule implements FragmentDependencyProvider {

    public static DeliveryOrderViewModelImpl provideAccountViewModel(
        DrawerOpenAction drawerOpenAction,
        Application application, OfferFetcher offerFetcher,
        FetchBookingAddressesUseCase fetchBookingAddressesUseCase,
        NameLoader rideStateRepository, FareLoader eventLogger,
        DeliveryTypeFetcher deliveryTypeFetcher, PaymentMethodsUseCase paymentMethodsUseCase,
        CashOnlyUseCase<Boolean> cashOnlyUseCase, PaymentMethodSelector configRepository,
        FieldValidator settingsRepository, FormLoader locationRepository,
        StripeRepository stripeRepository, SessionStore sessionStore,
        AnalyticsTracker analyticsTracker, Navigator navigator,
        BookingSheetController bookingSheetController, AddressProvider addressProvider
    ) {
        // drawerOpenAction is only null-checked and never passed on, so a null action throws
        // before the view model is built.
        Objects.requireNonNull(drawerOpenAction);
        Intrinsics.checkNotNullParameter(application, "application");
        // The argument order differs from the parameter list; for example, cashOnlyUseCase goes
        // after sessionStore. Because matching is by position, keep each argument in the slot the
        // constructor expects. All eight references share bookingSheetController, so every
        // navigation callback reaches that one controller.
        return new DeliveryOrderViewModelImpl(application, offerFetcher,
            fetchBookingAddressesUseCase, rideStateRepository, eventLogger,
            deliveryTypeFetcher, paymentMethodsUseCase, configRepository,
            settingsRepository, locationRepository, stripeRepository,
            sessionStore, cashOnlyUseCase, analyticsTracker,
            navigator, addressProvider, new DeliveryNavigatorGoToSetPickupAddressRef(bookingSheetController),
            new DeliveryNavigatorGoToSetDeliveryAddressRef(bookingSheetController),
            new DeliveryNavigatorGoToPaymentSelectorRef(bookingSheetController),
            new DeliveryNavigatorGoToDeliveryTypeSelectorRef(bookingSheetController),
            (Function2) new DeliveryNavigatorGoToPaymentAuthorizationRef(bookingSheetController),
            (Function1) new DeliveryNavigatorOnDeliveryConfirmedRef(bookingSheetController),
            new DeliveryNavigatorGoToDateSelectionRef(bookingSheetController),
            (Function1) new DeliveryNavigatorOnDeliveryOrderDismissedRef(bookingSheetController)
        );
    }

}
