/*
 * Declares the shared services, stores, flags and settings that app components read from one
 * provider, as read-only properties with no behavior of their own. Implementations decide how each
 * value is built and how long it lives; the interface fixes only the types. Many properties share
 * a type and differ only by name. Swapping two of them still compiles but silently changes
 * behavior, so wiring has to be checked name by name.
 */
package di

import app.lifecycle.ActivityContextProvider
import address.AddressProvider
import address.AddressRepository
import address.FetchBookingAddressesUseCase
import address.LocationAddressesUseCase
import analytics.AnalyticsTracker
import analytics.MetricsTracker
import domain.Booking
import bookingdata.BookingRepository
import bookingdetails.BookingDetailsSource
import bookingstatus.BookingStatusSource
import cache.CacheStore
import cancellation.CancelBookingUseCase
import app.features.CashOnlyUseCase
import challenge.ForceChallengeRegistrationUseCase
import chat.RideChatStore
import config.ConfigStore
import coverage.CoverageService
import crash.CrashReporter
import data.DataRepository
import dial.DialNavigator
import driver.DriverRepository
import fare.CurrentFareRepository
import favouritebookings.FavouriteBookingsUseCase
import favourites.AddFavouriteUseCase
import app.favourites.DeleteFavouriteUseCase
import app.fleet.repository.FleetRepository
import app.navigation4.FlowHolder
import formatting.BookingFormatter
import app.holder2.ModelHolder
import images.ImageLoader
import app.validation6.AmountLimits
import location.LocationProvider
import login.LoginUseCase
import logout.LogoutUseCase
import loyalty.LoyaltyRepository
import map.MapBounceService
import map.MapCameraController
import map.MapDrawingService
import map.MapSettings
import memory.MemoryManager
import models.EtaModel
import models.PagedList
import app.navigation4.FlowNavigator
import navigationparams.NavigationParamsUseCase
import navigationsettings.NavigationSettings
import network.NetworkMonitor
import p00.a0_2
import pairing2.ConfirmPairingInfoUseCase
import passenger.ChangePassengerUseCase
import payment.PaymentRepository
import paymentmethods.PaymentMethodsUseCase
import paymentredirect.PaymentRedirectHandler
import app.payment.PaymentMethodSelector
import places.PlacesProvider
import preferences.AppPreferences
import promocode.PromoCodeStore
import quote.QuoteModelMapper
import quote.QuotePickupAddressResolver
import app.booking.reason.ReasonProvider
import receipt.ReceiptUseCase
import recentbookings.RecentBookingItem
import requests.RequestHandler
import retry.RetryPolicy
import securestore.SecureStore
import session.SessionRepository
import sinks.Sink
import status.BookingStatusUseCase
import app.repository.CachedResourceStore
import stripe.StripeRepository
import app.summary.SummaryUseCase
import time.TimeProvider
import usecase.PromoCodeUseCaseSource
import usecase.UnratedBookingGate
import app.validation6.StringValidator
import visibility.VisibilityRepository
import wallet.WalletRepository

interface AppDependencies {
    val logoutUseCase: LogoutUseCase
    val homeMapSettings: MapSettings
    val confirmPairingInfoUseCase: ConfirmPairingInfoUseCase
    val paymentRedirectHandler: PaymentRedirectHandler
    val deleteFavouriteUseCase: DeleteFavouriteUseCase
    val addressRepository: AddressRepository
    /**
     * This is one of eight CashOnlyUseCase<Boolean> properties. Because they share a type, the
     * compiler cannot catch one being supplied in place of another.
     */
    val locationEnabledFlag: CashOnlyUseCase<Boolean>
    val secureStore: SecureStore
    val addFavouriteUseCase: AddFavouriteUseCase
    /**
     * This is the first of six AddressProvider properties: pickup, destination, current, saved,
     * recent and search. Nothing in the interface requires them to be distinct instances.
     */
    val pickupAddressProvider: AddressProvider
    val destinationAddressProvider: AddressProvider
    val connectivityFlag: CashOnlyUseCase<Boolean>
    val paymentRepository: PaymentRepository
    val crashReporter: CrashReporter
    val forceChallengeRegistrationUseCase: ForceChallengeRegistrationUseCase
    val retrofitBuilder: a0_2.a_2
    val metricsTracker: MetricsTracker
    val paymentMethodsUseCase: PaymentMethodsUseCase
    /**
     * This is one of three StringValidator properties, with phoneValidator and nameValidator, told
     * apart only by name.
     */
    val emailValidator: StringValidator
    /**
     * This is a second MapSettings, kept separate by name from homeMapSettings.
     */
    val bookingMapSettings: MapSettings
    /**
     * Despite its name, this is a write side: Sink only offers accept. Its EtaModel type matches
     * etaHolder and the ItemSink in this document, which saves each value to a
     * CachedResourceStore.
     */
    val bookingsSource: Sink<EtaModel>
    val etaHolder: ModelHolder<EtaModel>
    val configStore: ConfigStore
    val mapDrawingService: MapDrawingService
    val flowNavigator: FlowNavigator
    val appPreferences: AppPreferences
    val offlineFlag: CashOnlyUseCase<Boolean>
    val debugFlag: CashOnlyUseCase<Boolean>
    val currentAddressProvider: AddressProvider
    /**
     * This shares the ImageLoader type with avatarImageLoader.
     */
    val imageLoader: ImageLoader
    val retryPolicy: RetryPolicy
    val networkMonitor: NetworkMonitor
    val stripeRepository: StripeRepository
    val promoCodeSource: PromoCodeUseCaseSource<Boolean>
    val mapCameraController: MapCameraController
    val timeProvider: TimeProvider
    val receiptUseCase: ReceiptUseCase
    val sessionRepository: SessionRepository
    /**
     * This is a cached store of paged recent-booking lists. A MergingListSink built on a store of
     * this type appends each accepted page to the stored items.
     */
    val recentBookingsSource: CachedResourceStore<PagedList<RecentBookingItem>>
    val locationAddressesUseCase: LocationAddressesUseCase
    /**
     * This shares the ReasonProvider type with ratingReasonProvider, so the two sets of reasons
     * are told apart only by name.
     */
    val cancellationReasonProvider: ReasonProvider
    val savedAddressProvider: AddressProvider
    val fetchBookingAddressesUseCase: FetchBookingAddressesUseCase
    val bookingStatusSource: BookingStatusSource
    val navigationSettings: NavigationSettings
    val loginUseCase: LoginUseCase
    val activityContextProvider: ActivityContextProvider
    val cacheStore: CacheStore
    val placesProvider: PlacesProvider
    val ratingReasonProvider: ReasonProvider
    /**
     * This shares the BookingDetailsSource type with pastBookingDetailsSource.
     */
    val bookingDetailsSource: BookingDetailsSource
    val bookingFormatter: BookingFormatter
    val promoCodeStore: PromoCodeStore
    val avatarImageLoader: ImageLoader
    /**
     * This Sink takes PagedList<RecentBookingItem>, the same element type as recentBookingsSource.
     * MergingListSink<RecentBookingItem> fits this type and would merge pages rather than replace
     * them.
     */
    val routeOptionsSource: Sink<PagedList<RecentBookingItem>>
    val loyaltyRepository: LoyaltyRepository
    val recentAddressProvider: AddressProvider
    val summaryUseCase: SummaryUseCase
    val requestHandler: RequestHandler
    val navigationParamsUseCase: NavigationParamsUseCase
    val locationProvider: LocationProvider
    val currentFareRepository: CurrentFareRepository
    val quotePickupAddressResolver: QuotePickupAddressResolver
    val phoneValidator: StringValidator
    val availabilityFlag: CashOnlyUseCase<Boolean>
    val flowHolder: FlowHolder
    /**
     * Same gate contract as RequestCylaNiaUseCase: shouldShow yields a booking only when
     * its id differs from the last stored one.
     */
    val riderSessionSource: UnratedBookingGate<Booking>
    val dialNavigator: DialNavigator
    val driverRepository: DriverRepository
    val nameValidator: StringValidator
    val dataRepository: DataRepository
    val tripActiveFlag: CashOnlyUseCase<Boolean>
    /**
     * This shares the BookingRepository type with prebookingRepository. The two are not
     * interchangeable even though the types allow it.
     */
    val bookingRepository: BookingRepository
    val pastBookingDetailsSource: BookingDetailsSource
    val amountLimits: AmountLimits
    val prebookingFlag: CashOnlyUseCase<Boolean>
    val fleetRepository: FleetRepository
    val favouriteBookingsUseCase: FavouriteBookingsUseCase
    val changePassengerUseCase: ChangePassengerUseCase
    /**
     * This is one of three AnalyticsTracker properties, with bookingAnalyticsTracker and
     * paymentAnalyticsTracker, distinguished only by name.
     */
    val analyticsTracker: AnalyticsTracker
    val bookingAnalyticsTracker: AnalyticsTracker
    val quoteModelMapper: QuoteModelMapper
    val paymentAnalyticsTracker: AnalyticsTracker
    val mapBounceService: MapBounceService
    val visibilityRepository: VisibilityRepository
    val walletRepository: WalletRepository
    val memoryManager: MemoryManager
    val paymentMethodSelector: PaymentMethodSelector
    val maintenanceFlag: CashOnlyUseCase<Boolean>
    val cancelBookingUseCase: CancelBookingUseCase
    val prebookingRepository: BookingRepository
    val searchAddressProvider: AddressProvider
    val coverageService: CoverageService
    val bookingStatusUseCase: BookingStatusUseCase
    val rideChatStore: RideChatStore
}
