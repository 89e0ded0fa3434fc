/*
 * Provides a fare validator and the ride-details view model. provideDetailsRepository uses its
 * PaymentModule only for a null check and returns a fresh DefaultFareValidator on each call.
 * provideRideDetailsViewModel null-checks the drawer action and the application, then builds
 * LanroZaViewModelImpl. It mixes the data dependencies with six reference objects that all wrap
 * one PairingView, so every routing callback ends at that view.
 */
package app.di.modules;

import android.app.Application;

import app.address.FetchBookingAddressesUseCase;

import analytics.AnalyticsTracker;

import app.fare.DefaultFareValidator;
import app.fare.FareValidator;

import app.config.PaymentModule;

import bookingstatus.BookingStatusSource;

import app.payment.PaymentMethodSelector;

import inject.FragmentDependencyProvider;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.pairing.PairUseCase;

import app.booking.BookingProvider;

import app.navigation.Navigator;

import pairing.PairingView;

import lanroza.LanroZaViewModelImpl;

import app.payment.methods.PaymentMethodsUseCase;

import app.payment.StripeRepository;

import events.DrawerOpenAction;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class RideDetailsModule implements FragmentDependencyProvider {

    // paymentModule must be non-null even though it contributes nothing to the returned object.
    public static FareValidator provideDetailsRepository(PaymentModule paymentModule) {
        Objects.requireNonNull(paymentModule);
        return new DefaultFareValidator();
    }

    public static LanroZaViewModelImpl provideRideDetailsViewModel(
        DrawerOpenAction drawerOpenAction,
        Application application,
        BookingStatusSource bookingStatusSource,
        FetchBookingAddressesUseCase fetchBookingAddressesUseCase,
        AnalyticsTracker analyticsTracker,
        PaymentMethodsUseCase paymentMethodsUseCase,
        BookingProvider eventLogger,
        PaymentMethodSelector configRepository,
        PairUseCase locationRepository,
        StripeRepository stripeRepository,
        Navigator navigator,
        PairingView pairingView
    ) {
        Objects.requireNonNull(drawerOpenAction);
        Intrinsics.checkNotNullParameter(application, "application");
        // The callbacks are mixed in among the dependencies rather than grouped at the end: the
        // destination reference follows navigator, and the payment-selector reference follows
        // configRepository. The two finalization-dismiss references are separate classes that both
        // wrap pairingView, and they fill the last two slots.
        return new LanroZaViewModelImpl(
            application, bookingStatusSource, fetchBookingAddressesUseCase,
            analyticsTracker, eventLogger, navigator,
            new BookingRouterGoToDestinationRef(pairingView), paymentMethodsUseCase, configRepository,
            new BookingRouterGoToPaymentSelectorRef(pairingView), locationRepository,
            stripeRepository, (Function2) new BookingRouterGoToPaymentAuthorizationRef(pairingView),
            new BookingRouterOnBookingConfirmedRef(pairingView),
            new BookingRouterOnDismissFinalizationRef(pairingView),
            new BookingRouterOnDismissFinalizationRef2(pairingView)
        );
    }

}
