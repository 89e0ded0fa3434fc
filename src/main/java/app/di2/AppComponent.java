/*
 * Builds the app's object graph by hand. The constructor creates the long-lived pieces: the
 * activity context provider, preferences, data repository, and event and analytics trackers.
 * retrofit() and userRepository() create their instance on first use and keep it, and most other
 * methods ask the modules again on each call. Activities get their view model factory through
 * inject(CompatActivity) and the messaging service gets its use cases through
 * inject(BaseMessagingService). Screens get view models from the public builder methods, wired to
 * callbacks or coordinator refs that their host passes in. Session expiry meets in dataRepository:
 * the HTTP client expires the session when an authorised call is refused, and
 * loginWhenSessionExpired turns that expired state into a move to the login flow.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import com.belronex.passengerapp.PassengerAppApplication;
import com.belronex.passengerapp.service.PassengerAppMessagingService;
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity;
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity;
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity;
import com.belronex.passengerapp.presentation.launcher.LauncherActivity;
import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity;
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity;
import com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity;
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity;

import analytics.InitializeAnalyticsUseCase;
import app.favourites.nav.AddFavouriteFlowViewModelFactory;
import app.favourites.nav.ManageFavouritesFlowViewModelFactory;
import app.favourites.DeleteFavouriteUseCaseImpl;
import app.favourites.FavouritesFlowNavigator;
import app.favourites.FavouritesNavigator;
import app.navigation2.DismissEditFavouriteRef;
import app.navigation2.GoToCreateFavouriteRef;
import app.navigation2.GoToEditFavouriteRef;
import app.navigation2.GoBackAltRef;
import app.navigation2.GoBackRef;
import app.navigation2.OnStepCompletedAltRef;
import app.navigation2.OnStepCompletedRef;
import app.steps.StepFlowCoordinator;
import app.favourites.nav.AddFavouriteViewModelFactory;
import app.favouritevalidation.FavouriteNameValidator;
import app.presentation.editfavourite.EditFavouriteViewModel;
import app.savefavourite.SaveFavouriteUseCaseImpl;
import com.belronex.core.domain.model.favourites.DomainFavouriteType;
import favourite.FavouriteRepository;
import app.base.CompatActivity;
import app.booking.DomainBooking;
import app.history.details.HistoryDetailsViewModel;
import app.history.list.HistoryListBookingsViewModel;
import app.history.list.HistoryListCancelledBookingsViewModel;
import app.history.list.UpcomingBookingsViewModel;
import app.config.AccountModule;
import app.config.AddressModule;
import app.config.AnalyticsModuleFactory;
import app.config.ApiModule;
import app.config.ApplicationModuleFactory;
import app.features.ResourceFeatureToggles;
import app.config.AuthModule;
import app.config.BookingModule;
import app.config.ConfigAndTrackerFactory;
import app.config.ConfigModule;
import app.config.ConfigModuleFactory;
import app.config.GetCreditCardBrandUseCaseFactory;
import app.config.GoToLoginReference;
import com.belronex.core.domain.model.DomainNavigationParams;
import app.config.ContextModule;
import app.config.CouponModuleFactory;
import app.config.CoverageModule;
import app.config.DeviceModuleFactory;
import app.config.FavouritesModule;
import app.config.InboxModule;
import app.config.LocalizationModule;
import app.config.NavigationModule;
import app.config.NetworkModuleFactory;
import app.config.PaymentModule;
import app.config.PreferencesModuleFactory;
import app.config.PrivacyModule;
import app.config.ProfileModule;
import app.config.SettingsModule;
import app.config.SupportModule;
import app.lifecycle.ActivityContextProvider;
import app.navigation.FlowNavigator;
import app.onboarding.OnboardingState;
import jalletor.NamesViewModel;
import onboarding2.OnboardingEmailViewModel;
import core.CoreModule;
import core.Flows;
import customer.Customer;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import data.DataModule;
import dependencies.BookingModuleDependencies;
import eta.EtaUseCase;
import flow.FragmentModel;
import analytics.AnalyticsTracker;
import about.AboutViewModel;
import app.faq.FaqMenuViewModel;
import app.fenvolia.FenvoLiaViewModel;
import app.menu2.MenuViewModel;
import app.profile.email.EmailViewModel;
import app.settip.SetTipMenuViewModel;
import app.userprofile.UserProfileViewModel;
import editnames.EditNamesViewModel;
import app.viewmodel2.AlternateViewModelFactory;
import app.viewmodel2.BaseViewModelFactory;
import payment.PaymentMethodDataSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import data.DataRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import data.Session;
import retrofit2.Retrofit;
import user.UserRepository;
import launcher.LauncherViewModel;
import app.store.AppStore;
import app.history.HistoryCoordinator;
import app.history.HistoryCoordinatorImpl;
import app.history2.HistoryConfirmationViewModel;
import app.booking.submit.CurrentBookingDraft;
import app.confirmation.cancel.CancellationReasonListViewModel;
import app.navigation.FlowLauncher;
import app.navigation2.AddToCalendarRef;
import app.navigation2.BackFromHistoryConfirmationAltRef;
import app.navigation2.BackFromHistoryConfirmationRef;
import app.navigation2.CallSupportRef;
import app.navigation2.GoToElnoViaRef;
import app.navigation2.GoToElnoViaRef2;
import app.navigation2.GoToHistoryConfirmationAltRef;
import app.navigation2.GoToHistoryConfirmationCancellationReasonsRef;
import app.navigation2.GoToHistoryConfirmationRef;
import app.navigation2.GoToHistoryDetailsRef;
import app.navigation2.GoToHistoryDetailsRef2;
import app.navigation2.GoToRideRatingRef;
import app.navigation2.GoToStoreRatingPromptRef;
import app.navigation2.GoToStoreRef;
import app.navigation2.RatingDismissedPromptRef;
import app.navigation2.RatingDismissedRef;
import app.navigation3.CalendarRouteMapper;
import app.navigation3.PhoneDialer;
import app.appinfo.ProdAppInfo;
import app.rating.RatingPromptUseCase;
import app.rating.RatingPromptUseCaseImpl;
import rating.HistoryPlayStoreRatingViewModel;
import rating.HistoryRatingViewModel;
import main.ActivityInjector;
import messaging.BaseMessagingService;
import services.ServiceInjector;
import modules.CurrencyModule;
import modules.LocaleModule;
import modules.LocationModuleFactory;
import modules.RegionModule;
import modules.SearchModuleFactory;
import preferences.AppPreferences;
import settings.SettingsViewModel;
import usersettings.UserSettingsViewModel;
import tracking.EventTracker;
import tracking.SnowplowEventTracker;

/**
 * The application component, written the way Dagger generates one. InjectedApplication builds it
 * once; the singletons are created here, everything else on each request.
 *
 * Activities: CompatActivity.onCreate calls inject(activity) through the ActivityInjector entry
 * point (EntryPointAccessors.fromApplication). inject has one branch per activity type, which
 * sets the activity's viewModelFactory to a ViewModelFactory whose FragmentDependencyProvider
 * builds that activity's view model from the component. A new activity adds its branch there;
 * an activity without a branch (BookingActivity builds its own component) is left alone.
 */
public final class AppComponent implements AppInjector, ActivityInjector, ServiceInjector, BookingModuleDependencies, GeneratedComponent {
    /**
     * Modules are kept because the builder methods call them long after construction. The other
     * modules the constructor receives are either used once inside it or not at all.
     */
    private final ApplicationContextModule applicationContextModule;
    private final AnalyticsModuleFactory analyticsModule;
    private final ApplicationModuleFactory applicationModule;
    private final AuthModule authModule;
    private final DeviceModuleFactory deviceModule;
    private final BookingModule bookingModule;
    private final ConfigModule configModule;
    private final NavigationModule navigationModule;
    private final PreferencesModuleFactory preferencesModule;
    private final NetworkModuleFactory networkModule;
    private final ProfileModule profileModule;
    private final ApiModule apiModule;
    private final PaymentModule paymentModule;
    private final SupportModule supportModule;
    private final LocationModuleFactory locationModule;

    /**
     * Built once in the constructor and shared, so every view model, coordinator and repository
     * that takes one of these gets this same instance.
     */
    private final ActivityContextProvider activityContextProvider;
    private final AppPreferences appPreferences;
    private final DataRepository dataRepository;
    private final EventTracker eventTracker;
    private final AnalyticsTracker analyticsTracker;
    /**
     * Created on first use by retrofit() and userRepository(). Both methods are synchronized on
     * the component, so concurrent first calls still build a single instance. userRepository() can
     * call retrofit() while holding the lock because Java monitors are reentrant.
     */
    private Retrofit retrofit;
    private UserRepository userRepository;

    /**
     * The arguments follow InjectedApplication's order; the last one (null there) is unused.
     */
    public AppComponent(CoreModule coreModule, AccountModule accountModule, AddressModule addressModule, AnalyticsModuleFactory analyticsModule, LocaleModule localeModule, ApplicationContextModule applicationContextModule, AuthModule authModule, BookingModule bookingModule, ConfigModuleFactory configModuleFactory, ApplicationModuleFactory applicationModule, CouponModuleFactory couponModule, CoverageModule coverageModule, PaymentModule paymentModule, FavouritesModule favouritesModule, ContextModule contextModule, RegionModule regionModule, ProfileModule profileModule, LocalizationModule localizationModule, NavigationModule navigationModule, LocationModuleFactory locationModule, NetworkModuleFactory networkModule, DeviceModuleFactory deviceModule, PreferencesModuleFactory preferencesModule, InboxModule inboxModule, ConfigModule configModule, CurrencyModule currencyModule, DataModule dataModule, PrivacyModule privacyModule, SettingsModule settingsModule, SearchModuleFactory searchModule, ApiModule apiModule, SupportModule supportModule, Object unused) {
        // Modules are stored before the provide calls below because context() and application()
        // read applicationContextModule; calling either one earlier would hand the factories a
        // null module.
        this.applicationContextModule = applicationContextModule;
        this.analyticsModule = analyticsModule;
        this.applicationModule = applicationModule;
        this.authModule = authModule;
        this.deviceModule = deviceModule;
        this.bookingModule = bookingModule;
        this.configModule = configModule;
        this.navigationModule = navigationModule;
        this.preferencesModule = preferencesModule;
        this.networkModule = networkModule;
        this.profileModule = profileModule;
        this.apiModule = apiModule;
        this.paymentModule = paymentModule;
        this.supportModule = supportModule;
        this.locationModule = locationModule;
        // The activity context provider, preferences and data repository are all built on the
        // application context, not on any activity.
        this.activityContextProvider = contextModule.provideActivityContextProvider(application());
        this.appPreferences = preferencesModule.provideAppPreferences(context());
        this.dataRepository = dataModule.provideDataRepository(context());
        // The event tracker wraps the analytics module's tracker, built with the package name and
        // an emitter on the application context. It must exist before the next line, because
        // analyticsTracker wraps this same instance, and injectApplication later gives it to the
        // analytics initialisation use case.
        this.eventTracker = new SnowplowEventTracker(ConfigAndTrackerFactory.provideTracker(analyticsModule, context().getPackageName(), analyticsModule.provideEmitter(context()), application()));
        this.analyticsTracker = analyticsModule.provideAnalyticsTracker(eventTracker);
    }

    private Context context() {
        // Resolved through the context module's static factory on every call rather than cached;
        // it returns the context the module was built with.
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    private Application application() {
        // Resolved the same way for the Application, which most view models here receive as their
        // first argument.
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    /** One Retrofit for the app, sending the stored session's access token. */
    @Override
    public synchronized Retrofit retrofit() {
        // Built once with the network module's base URL and an OkHttp client. The client's token
        // supplier reads the current session each time it runs, so a later login or logout changes
        // the token without rebuilding Retrofit. With no session the supplier returns null.
        if (retrofit == null) {
            retrofit = networkModule.provideRetrofit(networkModule.provideBaseUrl(context()), networkModule.provideOkHttpClient(() -> {
                Session session = dataRepository.currentSession();
                return session == null ? null : session.getTokens().getAccessToken();
            }).newBuilder().addInterceptor(chain -> {
                // A request that carried the session and was refused ends the session.
                okhttp3.Response response = chain.proceed(chain.request());
                // Example: a call sent with an Authorization header and answered 401 expires the
                // session in dataRepository. The same call answered 403, or a 401 to a call
                // without that header, leaves the session alone. Because this interceptor is
                // appended after any the module's client already had, chain.request() carries
                // headers those added.
                if (response.code() == 401 && chain.request().header("Authorization") != null) dataRepository.expireSession();
                // The response is returned either way, so the caller still sees the 401 after the
                // session has been expired.
                return response;
            }).build());
        }
        return retrofit;
    }

    /** Kept, so the profile fetched once serves the menu and the profile screens. */
    private synchronized UserRepository userRepository() {
        // Built on the shared Retrofit and then kept, unlike favouriteRepository() and the other
        // repositories here, which are made anew on each call.
        if (userRepository == null) userRepository = profileModule.provideUserRepository(retrofit());
        return userRepository;
    }

    /** The side menu's view model, for the activities that extend MenuBaseActivity. */
    @Override
    public MenuViewModel menuViewModel() {
        // Each call gives a new menu view model, but it shares the kept user repository, the data
        // repository and the tracker with every other screen. The account preferences get a
        // freshly requested flow navigator, and the login use case works on the shared data
        // repository.
        return profileModule.provideMenuViewModel(application(), userRepository(), analyticsTracker, dataRepository,
            profileModule.provideAccountPreferences(application(), navigationModule.provideFlowNavigator(context()), activityContextProvider),
            new ResourceFeatureToggles(context()), authModule.provideLoginUseCase(activityContextProvider, dataRepository));
    }

    /** The booking module's analytics. */
    @Override
    public AnalyticsTracker analyticsTracker() {
        // Returns the instance built in the constructor, so booking-module screens report through
        // the same tracker as the rest of the app.
        return analyticsTracker;
    }

    /** The pickup ETA (GET v1/eta/pickup). */
    @Override
    public EtaUseCase etaUseCase() {
        // Each call builds a new ETA data source and use case over the one shared Retrofit.
        return apiModule.provideEtaUseCase(apiModule.provideEtaDataSource(retrofit()));
    }

    /** The activity context provider, checked as the component hands it out. */
    @Override
    public ActivityContextProvider activityContextProvider() {
        return ArgumentsModule.provideSavedStateHandle(this, locationModule, "Cannot return null from a non-@Nullable component method");
    }

    public ActivityContextProvider getTripRequestStore() {
        return activityContextProvider;
    }

    @Override
    public FlowNavigator flowNavigator() {
        // Asks the navigation module for a navigator on the application context each time;
        // loginWhenSessionExpired asks for one on the activity instead.
        return navigationModule.provideFlowNavigator(context());
    }

    /** The user's favourites on the backend (v1/favorites). */
    private FavouriteRepository favouriteRepository() {
        // A new repository on each call over the shared Retrofit; a caller that needs one
        // repository for several use cases must keep the returned value, as editFavouriteViewModel
        // does.
        return apiModule.provideFavouriteRepository(retrofit());
    }

    /** The edit favourite screen's view model; its host passes where leaving, saving, deleting and changing the address lead. */
    public EditFavouriteViewModel editFavouriteViewModel(Function0<Unit> onBack, Function0<Unit> onSaved, Function0<Unit> onDeleted, Function1<DomainFavouriteType, Unit> onTypeSelected) {
        // One repository serves both the save and the delete use case, so both go through the same
        // instance.
        FavouriteRepository repository = favouriteRepository();
        // The host's four callbacks pass through unchanged, and each view model gets its own name
        // validator.
        return new EditFavouriteViewModel(application(), onBack, onSaved, onDeleted, onTypeSelected,
            new SaveFavouriteUseCaseImpl(repository), new DeleteFavouriteUseCaseImpl(repository), new FavouriteNameValidator(), analyticsTracker);
    }

    /** The add-favourite flow's confirm (name and save) screen; its host passes what closing it and a save do. */
    public AddFavouriteViewModelFactory addFavouriteViewModel(Function0<Unit> onClose, Function0<Unit> onSaved) {
        // Returns a factory rather than a view model; a fresh repository, the host's callbacks and
        // a new validator are captured in it.
        return new AddFavouriteViewModelFactory(application(), favouriteRepository(), onClose, onSaved, analyticsTracker, new FavouriteNameValidator());
    }

    /** The add-favourite flow's address screen: geocoder search, reverse-geocoded places; its host passes what leaving it and a chosen address do. */
    public app.favourites.nav.AddLorneTiaViewModelFactory addLorneTiaViewModel(Function0<Unit> onBack, Function2<DomainFavouriteType, com.belronex.core.domain.model.address.DomainAddress, Unit> onAddressSelected) {
        // The address repository pairs the platform reverse geocoder with a new ETA data source on
        // the shared Retrofit. The geocoder search use case runs on the application context.
        return new app.favourites.nav.AddLorneTiaViewModelFactory(application(), dataRepository, new usecase.GeocoderAddressesUseCase(context()),
            new address.AddressRepositoryImpl(new app.geocoding.PlatformReverseGeocoder(context()), apiModule.provideEtaDataSource(retrofit())), onBack, analyticsTracker, onAddressSelected);
    }

    /** The edit-favourite flow's address screen: geocoder search, reverse-geocoded places; its host passes what leaving it does. */
    public lornetia.EditLorneTiaViewModel editLorneTiaViewModel(Function0<Unit> onBack) {
        // Built from the same parts as the add flow's address screen, but the view model is
        // created directly instead of through a factory.
        return new lornetia.EditLorneTiaViewModel(application(), dataRepository, new usecase.GeocoderAddressesUseCase(context()),
            new address.AddressRepositoryImpl(new app.geocoding.PlatformReverseGeocoder(context()), apiModule.provideEtaDataSource(retrofit())), onBack, analyticsTracker, null);
    }

    /** The profile screen's view model; its host passes the navigation callbacks. */
    public UserProfileViewModel userProfileViewModel(Function0<Unit> emailEditCallback, Function0<Unit> nameEditCallback, Function0<Unit> retryCallback) {
        // Passes the shared Retrofit, the data repository and a freshly requested flow navigator,
        // with the three host callbacks in parameter order.
        return profileModule.provideUserProfileViewModel(application(), retrofit(), dataRepository, analyticsTracker,
            navigationModule.provideFlowNavigator(context()), emailEditCallback, nameEditCallback, retryCallback);
    }

    /** The edit names screen's view model; its host passes what closing the screen does. */
    public EditNamesViewModel editNamesViewModel(Function0<Unit> onCloseClick) {
        // As with the e-mail and language screens, each call gets a new view model over the shared
        // Retrofit and tracker.
        return profileModule.provideEditNamesViewModel(application(), retrofit(), analyticsTracker, onCloseClick);
    }

    /** The e-mail screen's view model; its host passes what happens after a save and on leaving. */
    public EmailViewModel emailViewModel(Function0<Unit> onSuccess, Function0<Unit> onDismiss) {
        return profileModule.provideEmailViewModel(application(), retrofit(), analyticsTracker, onSuccess, onDismiss);
    }

    /** The user settings screen's view model (the favourites list: a favourite opens its edit flow, a new one the add flow); its host passes what closing it does. */
    public UserSettingsViewModel userSettingsViewModel(Function0<Unit> onCloseClick) {
        // The navigator combines a fresh flow navigator with the host's close callback. The three
        // refs below all wrap this one navigator, so create, edit and dismiss go through the same
        // object.
        FavouritesNavigator navigator = new FavouritesFlowNavigator(navigationModule.provideFlowNavigator(context()), onCloseClick);
        // The repository comes straight from the API module, which is the same call
        // favouriteRepository() makes.
        return new UserSettingsViewModel(application(), apiModule.provideFavouriteRepository(retrofit()), new GoToCreateFavouriteRef(navigator), new GoToEditFavouriteRef(navigator), analyticsTracker, new DismissEditFavouriteRef(navigator));
    }

    /** The onboarding e-mail step's view model; a save completes the step, leaving goes back. */
    public OnboardingEmailViewModel onboardingEmailViewModel(StepFlowCoordinator steps) {
        // The step coordinator sits behind two refs: a save invokes the step-completed ref and
        // leaving invokes the back ref. The onboarding store is made over the shared preferences,
        // the same way the launcher and onboarding activities build theirs.
        return profileModule.provideOnboardingEmailViewModel(application(), retrofit(), preferencesModule.provideOnboardingStore(appPreferences), analyticsTracker, new OnStepCompletedRef(steps), new GoBackRef(steps));
    }

    /** The onboarding names step's view model; the saved names complete the step, leaving goes back. */
    public NamesViewModel namesViewModel(StepFlowCoordinator steps) {
        // Uses the Alt refs, not the ones the e-mail step uses, with the same coordinator behind
        // both.
        return profileModule.provideNamesViewModel(application(), retrofit(), analyticsTracker, new OnStepCompletedAltRef(steps), new GoBackAltRef(steps));
    }

    /** The history's past rides page; its host passes where a tapped booking leads. */
    public HistoryListBookingsViewModel historyListBookingsViewModel(Function1<DomainBooking, Unit> onHistoryBookingSelected, Function1<DomainBooking, Unit> onPreBookingSelected,
            Function2<DomainBooking, Continuation<? super Unit>, Object> onBookingItemAction) {
        // The three callbacks go through in order: a past-booking tap, a pre-booking tap, and a
        // per-item action whose Continuation parameter marks it as a Kotlin suspend function.
        return bookingModule.provideHistoryListBookingsViewModel(application(), retrofit(), analyticsTracker,
            onHistoryBookingSelected, onPreBookingSelected, onBookingItemAction);
    }

    public UpcomingBookingsViewModel upcomingBookingsViewModel(Function1<DomainBooking, Unit> onHistoryBookingSelected, Function1<DomainBooking, Unit> onPreBookingSelected,
            Function2<DomainBooking, Continuation<? super Unit>, Object> onBookingItemAction) {
        // Same wiring as the past rides page, built by the booking module's upcoming-bookings
        // provider.
        return bookingModule.provideUpcomingBookingsViewModel(application(), retrofit(), analyticsTracker,
            onHistoryBookingSelected, onPreBookingSelected, onBookingItemAction);
    }

    /** A past ride's receipt; its host passes where the ride's action leads. */
    public HistoryDetailsViewModel historyDetailsViewModel(Function1<DomainBooking, Unit> onNavigate) {
        // A new receipt view model over the shared Retrofit; the single callback receives the
        // booking the action concerns.
        return bookingModule.provideHistoryDetailsViewModel(application(), retrofit(), analyticsTracker, onNavigate);
    }

    /** The history flow's navigator: its screens are destinations of the current activity's nav host. */
    public HistoryCoordinator historyCoordinator() {
        // A new coordinator on each call, holding two separate flowNavigator() results: one inside
        // the FlowLauncher and one passed last. The phone dialer and calendar mapper both work
        // through the shared activity context provider.
        return new HistoryCoordinatorImpl(activityContextProvider, new FlowLauncher(flowNavigator()), new CurrentBookingDraft(),
            new PhoneDialer(activityContextProvider), new CalendarRouteMapper(activityContextProvider), flowNavigator());
    }

    /** The history's pages and screens, moving through the coordinator's navigation. */
    public HistoryListBookingsViewModel historyListBookingsViewModel(HistoryCoordinator coordinator) {
        // Each coordinator overload wraps the coordinator in refs and delegates to the callback
        // overload. Here a tapped past ride goes to the details, a pre-booking to the confirmation
        // screen, and the item action to GoToElnoViaRef.
        return historyListBookingsViewModel(new GoToHistoryDetailsRef(coordinator), new GoToHistoryConfirmationRef(coordinator), new GoToElnoViaRef(coordinator));
    }

    public UpcomingBookingsViewModel upcomingBookingsViewModel(HistoryCoordinator coordinator) {
        // The upcoming page uses the second set of refs, GoToHistoryDetailsRef2,
        // GoToHistoryConfirmationAltRef and GoToElnoViaRef2, over the same kind of coordinator.
        return upcomingBookingsViewModel(new GoToHistoryDetailsRef2(coordinator), new GoToHistoryConfirmationAltRef(coordinator), new GoToElnoViaRef2(coordinator));
    }

    public HistoryDetailsViewModel historyDetailsViewModel(HistoryCoordinator coordinator) {
        // The receipt's only action leads to the ride rating.
        return historyDetailsViewModel(new GoToRideRatingRef(coordinator));
    }

    public HistoryRatingViewModel historyRatingViewModel(HistoryCoordinator coordinator) {
        // Dismissal, dismissal of the prompt and the store-prompt route each get their own ref
        // over the coordinator. The rating prompt use case is new on each call.
        return bookingModule.provideHistoryRatingViewModel(application(), retrofit(), analyticsTracker, ratingPromptUseCase(),
            new RatingDismissedRef(coordinator), new RatingDismissedPromptRef(coordinator), new GoToStoreRatingPromptRef(coordinator));
    }

    public HistoryPlayStoreRatingViewModel historyPlayStoreRatingViewModel(HistoryCoordinator coordinator) {
        // The store-rating screen is built without Retrofit; its only route is GoToStoreRef.
        return bookingModule.provideHistoryPlayStoreRatingViewModel(application(), analyticsTracker, ratingPromptUseCase(), new GoToStoreRef(coordinator));
    }

    public HistoryConfirmationViewModel historyConfirmationViewModel(HistoryCoordinator coordinator) {
        // Leaving, adding to the calendar, calling support and opening the cancellation reasons
        // all route through the coordinator.
        return bookingModule.provideHistoryConfirmationViewModel(application(), retrofit(), analyticsTracker, new BackFromHistoryConfirmationRef(coordinator),
            new AddToCalendarRef(coordinator), new CallSupportRef(coordinator), new GoToHistoryConfirmationCancellationReasonsRef(coordinator));
    }

    public CancellationReasonListViewModel historyCancellationReasonListViewModel(HistoryCoordinator coordinator) {
        // Going back from the reasons list uses the Alt ref, separate from the confirmation
        // screen's back ref.
        return bookingModule.provideHistoryCancellationReasonListViewModel(application(), analyticsTracker, new BackFromHistoryConfirmationAltRef(coordinator));
    }

    /** The store prompt is offered once per app version, until the user rates the app. */
    private RatingPromptUseCase ratingPromptUseCase() {
        // A new use case on each call, always over the shared preferences and the production app
        // info, so any prompt state lives in those preferences rather than in the instance.
        return new RatingPromptUseCaseImpl(appPreferences, new ProdAppInfo());
    }

    public HistoryListCancelledBookingsViewModel historyListCancelledBookingsViewModel() {
        // Takes no callbacks, unlike the other history pages, and gets no coordinator ref.
        return bookingModule.provideHistoryListCancelledBookingsViewModel(application(), retrofit(), analyticsTracker);
    }

    /** The menu's default-tip screen's view model. */
    public SetTipMenuViewModel setTipMenuViewModel() {
        // Each call builds a new tips repository over the shared Retrofit.
        return paymentModule.provideSetTipMenuViewModel(application(), paymentModule.provideTipsRepository(retrofit()), analyticsTracker);
    }

    /** The add-card screen's view model in the add-payment-method flow. */
    public BaseViewModelFactory addPaymentMethodViewModel(Function0<Unit> onFinish, Function0<Unit> onDismiss) {
        // One data source backs the card payment, card and billing repositories, so all three
        // share it within this view model.
        PaymentMethodDataSource dataSource = apiModule.providePaymentMethodDataSource(retrofit());
        return new BaseViewModelFactory(application(), paymentModule.provideCardPaymentRepository(dataSource), paymentModule.provideCardRepository(dataSource, activityContextProvider),
            paymentModule.provideBillingRepository(dataSource), GetCreditCardBrandUseCaseFactory.provideGetCreditCardBrandUseCase(configModule), paymentModule.provideCountriesRepository(),
            paymentModule.provideCardValidator(), paymentModule.provideLocaleConverter(), analyticsTracker, onFinish, onDismiss);
    }

    /** The add-card screen's view model in the manage-payment-methods flow. */
    public AlternateViewModelFactory managePaymentMethodsViewModel(Function0<Unit> onFinish, Function0<Unit> onDismiss) {
        PaymentMethodDataSource dataSource = apiModule.providePaymentMethodDataSource(retrofit());
        // Takes the same dependencies, in the same order, as addPaymentMethodViewModel; only the
        // factory class differs.
        return new AlternateViewModelFactory(application(), paymentModule.provideCardPaymentRepository(dataSource), paymentModule.provideCardRepository(dataSource, activityContextProvider),
            paymentModule.provideBillingRepository(dataSource), GetCreditCardBrandUseCaseFactory.provideGetCreditCardBrandUseCase(configModule), paymentModule.provideCountriesRepository(),
            paymentModule.provideCardValidator(), paymentModule.provideLocaleConverter(), analyticsTracker, onFinish, onDismiss);
    }

    /** The about screen's view model. */
    public AboutViewModel aboutViewModel() {
        // The base URL comes from the same network module call that retrofit() builds its client
        // with.
        return supportModule.provideAboutViewModel(application(), analyticsTracker, networkModule.provideBaseUrl(context()));
    }

    /** The FAQ page's view model; its host passes what leaving the page does. */
    public FaqMenuViewModel faqMenuViewModel(Function0<Unit> onExit) {
        // Unlike the about screen, the FAQ page gets no tracker, only the base URL and the exit
        // callback.
        return supportModule.provideFaqMenuViewModel(application(), networkModule.provideBaseUrl(context()), onExit);
    }

    /** The menu's coupons screen's view model; its host passes what leaving it does. */
    public promocodes.ActivePromoCodesViewModel activePromoCodesViewModel(Function0<Unit> onBack) {
        // A new coupon module is constructed on each call, because the one the constructor
        // receives is not kept.
        return new CouponModuleFactory().provideActivePromoCodesViewModel(application(), retrofit(), analyticsTracker, onBack);
    }

    /** The communication-language screen's view model; its host passes what happens when it is done. */
    public FenvoLiaViewModel fenvoLiaViewModel(Function0<Unit> onDone) {
        // Each call gives a new view model over the shared Retrofit; the host's done callback is
        // passed unchanged.
        return profileModule.provideFenvoLiaViewModel(application(), retrofit(), analyticsTracker, onDone);
    }

    @Override
    public void injectApplication(PassengerAppApplication application) {
        // Only assigns the application's fields; nothing here runs the use cases, so they take
        // effect only when the application calls them.
        application.contextProvider = activityContextProvider;
        // Crash reporting takes its configuration from the config module's provider on the
        // application context.
        application.initializeCrashReportingUseCase = applicationModule.provideCrashReportingUseCase(context(), configModule.provideSentryConfigProvider(context()));
        application.initializeDatadogUseCase = applicationModule.provideDatadogUseCase(context());
        // The analytics initialisation gets the same event tracker that analyticsTracker wraps.
        application.initializeAnalyticsUseCase = analyticsModule.provideInitializeAnalyticsUseCase(eventTracker);
        application.initializeNotificationsUseCase = applicationModule.provideInitializeNotificationsUseCase(context());
    }

    @Override
    public void inject(CompatActivity activity) {
        // The first matching instanceof wins, so an activity that extends another listed one must
        // be tested before its parent. Each branch wraps a lambda, so the view model is built when
        // the factory asks, not during injection. Example: a HistoryActivity fails the first four
        // tests and takes the fifth branch; an activity matching none gets no factory.
        if (activity instanceof LauncherActivity) {
            ((LauncherActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> new LauncherViewModel(application(), dataRepository, preferencesModule.provideOnboardingStore(appPreferences), navigationModule.provideFlowNavigator(context()))));
        } else if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> authModule.provideLoginViewModel(application(), authModule.provideLoginUseCase(activityContextProvider, dataRepository), new ResourceFeatureToggles(context()), dataRepository, navigationModule.provideFlowNavigator(context()), analyticsTracker)));
        } else if (activity instanceof AddFavouriteFlowActivity) {
            ((AddFavouriteFlowActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> new AddFavouriteFlowViewModelFactory(application(), dataRepository, loginWhenSessionExpired(activity))));
        } else if (activity instanceof ManageFavouritesFlowActivity) {
            ((ManageFavouritesFlowActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> new ManageFavouritesFlowViewModelFactory(application(), dataRepository, loginWhenSessionExpired(activity))));
        } else if (activity instanceof HistoryActivity) {
            // The coordinator is made here, outside the lambda, so the AppStore's action handler
            // is bound to this one coordinator for this injection.
            HistoryCoordinator coordinator = historyCoordinator();
            ((HistoryActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> new AppStore(application(), dataRepository, coordinator::onAction)));
        } else if (activity instanceof SettingsActivity) {
            ((SettingsActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> new SettingsViewModel(application())));
        } else if (activity instanceof ProfileActivity) {
            ((ProfileActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> new FragmentModel(application(), dataRepository, loginWhenSessionExpired(activity))));
        } else if (activity instanceof OnboardingActivity) {
            ((OnboardingActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> new OnboardingState(application(), preferencesModule.provideOnboardingStore(appPreferences), navigationModule.provideFlowNavigator(context()))));
        } else if (activity instanceof com.belronex.passengerapp.presentation.about.presentation.AboutActivity) {
            ((com.belronex.passengerapp.presentation.about.presentation.AboutActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> aboutViewModel()));
        } else if (activity instanceof com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity) {
            ((com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> new app.faq.MenuItemViewModel(application(), dataRepository, loginWhenSessionExpired(activity))));
        } else if (activity instanceof com.belronex.passengerapp.presentation.coupons.presentation.CouponsActivity) {
            ((com.belronex.passengerapp.presentation.coupons.presentation.CouponsActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> new FragmentModel(application(), dataRepository, loginWhenSessionExpired(activity))));
        } else if (activity instanceof com.belronex.passengerapp.presentation.payments.presentation.AddPaymentMethodFlowActivity) {
            ((com.belronex.passengerapp.presentation.payments.presentation.AddPaymentMethodFlowActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> new FragmentModel(application(), dataRepository, loginWhenSessionExpired(activity))));
        } else if (activity instanceof com.belronex.passengerapp.presentation.tips.presentation.TipsActivity) {
            ((com.belronex.passengerapp.presentation.tips.presentation.TipsActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> new tips.TipsViewModel(application())));
        } else if (activity instanceof com.belronex.passengerapp.presentation.payments.presentation.PaymentMethodsActivity) {
            com.belronex.passengerapp.presentation.payments.presentation.PaymentMethodsActivity payments = (com.belronex.passengerapp.presentation.payments.presentation.PaymentMethodsActivity) activity;
            // The data source is made once at injection and captured, so every view model this
            // factory builds shares it.
            PaymentMethodDataSource dataSource = apiModule.providePaymentMethodDataSource(retrofit());
            // Both refs hold the activity itself: one for dismissal and one for opening the
            // add-method flow.
            payments.setViewModelFactory(new ViewModelFactory<>(() -> new app.payment.methods.ManagePaymentMethodsViewModel(application(), paymentModule.provideCardPaymentRepository(dataSource), dataSource,
                new app.navigation2.PaymentMethodsDismissRef(payments), new app.navigation2.GoToAddPaymentMethodRef(payments))));
        }
    }

    @Override
    public void inject(BaseMessagingService service) {
        // Only this service type gets use cases; any other BaseMessagingService passes through
        // unchanged. The token use case is built on the shared Retrofit.
        if (service instanceof PassengerAppMessagingService) {
            ((PassengerAppMessagingService) service).setSendNotificationUseCase(deviceModule.provideSendNotificationUseCase(context()));
            ((PassengerAppMessagingService) service).setUpdateDeviceUseCase(deviceModule.provideNotificationTokenUseCase(retrofit(), context()));
        }
    }

    /** A flow's onCustomer: an expired session leaves the flow for the login. */
    private Function2<Customer, Continuation<? super Unit>, Object> loginWhenSessionExpired(CompatActivity activity) {
        // The navigator is built on the activity passed in rather than on the application context.
        // navigationParams is not read, and the login flow always opens with null as the second
        // argument.
        GoToLoginReference goToLogin = new GoToLoginReference((allowNotLogged, navigationParams) -> {
            navigationModule.provideFlowNavigator(activity).navigate(Flows.INSTANCE.getLogin(), null);
            // The activity closes unless the caller allows staying when not logged in.
            if (!allowNotLogged) activity.finish();
        });
        return (customer, continuation) -> {
            // Example: a Customer.SessionExpired value calls goToLogin with false, so the login
            // flow opens and the activity finishes; any other customer state leaves the flow
            // running.
            if (customer instanceof Customer.SessionExpired) goToLogin.invoke(false, DomainNavigationParams.Start.INSTANCE);
            // Returning Unit.INSTANCE is how this suspend-function lambda reports that it
            // completed without suspending.
            return Unit.INSTANCE;
        };
    }
}
