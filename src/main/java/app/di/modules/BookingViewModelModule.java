/*
 * Builds the offer-screen view model for booking a ride, wiring in use cases, repositories, flag
 * use cases and navigation. provideBookingViewModel null-checks the drawer action and the
 * application. It then forwards the rest by position to OfferViewModelImpl and adds eleven
 * reference objects that all wrap the same BookingNavigator, so every navigation the view model
 * triggers goes through that navigator. No state is kept between calls, and each call yields a new
 * view model.
 */
package app.di.modules;

import android.app.Application;

import ab.UpdateEtaUseCase;

import alravel.GetAlraVelUseCase;

import app.address.FetchBookingAddressesUseCase;

import app.fare.OfferFareLoader;

import app.features.CashOnlyUseCase;

import app.navigation.BookingNavigator;
import app.navigation.Navigator;

import app.payment.StripeRepository;
import app.payment.methods.PaymentMethodsUseCase;
import app.payment.selection.SelectPaymentMethodUseCase;

import app.result.DataResult;

import domain.booking.AcceptOfferUseCase;
import domain.offers.FetchOffersUseCase;

import events.DrawerOpenAction;

import format.DateFormatter;

import gj.GetCouponUseCase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lh.CreateBookingUseCase;

import analytics.AnalyticsTracker;

import ub.OfferViewModelImpl;

import app.flightnumber.SaveFlightNumberUseCase;

import inject.FragmentDependencyProvider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.formatting.LocationProvider;
import app.formatting.PaymentRepository;

import preferences.AppPreferences;

import session.SessionStore;

import session.SessionRepository;

import ua.FetchFleetsUseCase;

/**
 * This is needed because several navigation references are passed through raw Function1, Function2
 * and Function3 casts.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BookingViewModelModule implements FragmentDependencyProvider {

    // Three parameters are CashOnlyUseCase<Boolean> and three are
    // CashOnlyUseCase<DataResult<Boolean>>. The compiler cannot tell same-typed ones apart, so
    // only position decides which one the view model receives in each slot.
    public static OfferViewModelImpl provideBookingViewModel(
        DrawerOpenAction drawerOpenAction,
        Application application,
        FetchOffersUseCase getOffersUseCase,
        AcceptOfferUseCase acceptOfferUseCase,
        FetchFleetsUseCase tripRepository,
        PaymentMethodsUseCase getAuthorizedPaymentMethodUseCase,
        SelectPaymentMethodUseCase configRepository,
        OfferFareLoader errorLogger,
        UpdateEtaUseCase promoRepository,
        SaveFlightNumberUseCase saveFlightNumberUseCase,
        GetAlraVelUseCase driverNotesStore,
        SessionStore sessionStore,
        GetCouponUseCase vehicleRepository,
        CreateBookingUseCase locationRepository,
        AnalyticsTracker analyticsTracker,
        CashOnlyUseCase<Boolean> cashOnlyUseCase,
        CashOnlyUseCase<Boolean> cashOnlyBookLaterUseCase,
        CashOnlyUseCase<DataResult<Boolean>> couponFeatureUsecase,
        FetchBookingAddressesUseCase fetchBookingAddressesUseCase,
        SessionRepository sessionRepository,
        Navigator navigatorController,
        DateFormatter addressProvider,
        PaymentRepository paymentRepository,
        LocationProvider locationProvider,
        CashOnlyUseCase<DataResult<Boolean>> walletFeatureCaseUsecase,
        CashOnlyUseCase<DataResult<Boolean>> couponEligibilityFeatureUseCase,
        StripeRepository stripeRepository,
        BookingNavigator bookingNavigator,
        CashOnlyUseCase<Boolean> cashOnlyFlagUseCase,
        AppPreferences pickupAddressSource
    ) {
        // drawerOpenAction is checked and then dropped; it takes no part in building the view
        // model.
        Objects.requireNonNull(drawerOpenAction);
        Intrinsics.checkNotNullParameter(application, "application");
        // The constructor order is not the parameter order: cashOnlyFlagUseCase is passed before
        // cashOnlyBookLaterUseCase, and pickupAddressSource before walletFeatureCaseUsecase.
        // Swapping two same-typed flags would still compile but would feed the wrong use case into
        // the view model, so compare against the constructor's parameter list before moving any
        // argument. The eleven navigation references all come after stripeRepository.
        return new OfferViewModelImpl(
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
            (Function3)
            new RideNavigatorGoToAddressFromOfferRef(bookingNavigator),
            new RideNavigatorGoToDateSelectionRef(bookingNavigator),
            new RideNavigatorGoToPaymentSelectorRef(bookingNavigator),
            new RideNavigatorGoToNotesRef(bookingNavigator),
            // The booking made: its payment's confirmation (id, secret), or placed.
            (Function2)
            new RideNavigatorGoToPaymentAuthorizationRef(bookingNavigator),
            (Function1)
            new RideNavigatorOnBookingConfirmedRef(bookingNavigator),
            // A booking the fleet takes only with its custom fields, or with a department.
            new RideNavigatorGoToCustomFieldsRef(bookingNavigator),
            new RideNavigatorGoToDepartmentsRef(bookingNavigator),
            (Function1)
            new RideNavigatorGoToOfferListRef(bookingNavigator),
            new RideNavigatorGoToCouponsRef(bookingNavigator),
            (Function1)
            new RideNavigatorOnOfferScreenDismissedRef(bookingNavigator)
        );
    }

}
