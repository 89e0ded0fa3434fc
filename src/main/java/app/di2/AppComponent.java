package app.di2;

import android.app.Application;
import android.content.Context;

import com.belronex.passengerapp.PassengerAppApplication;
import com.belronex.passengerapp.presentation.launcher.LauncherActivity;
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity;
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity;

import analytics.InitializeAnalyticsUseCase;
import app.base.CompatActivity;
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
import app.onboarding.OnboardingState;
import core.CoreModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import data.DataModule;
import data.DataRepository;
import launcher.LauncherViewModel;
import main.ActivityInjector;
import modules.CurrencyModule;
import modules.LocaleModule;
import modules.LocationModuleFactory;
import modules.RegionModule;
import modules.SearchModuleFactory;
import preferences.AppPreferences;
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
public final class AppComponent implements AppInjector, ActivityInjector, GeneratedComponent {
    private final ApplicationContextModule applicationContextModule;
    private final AnalyticsModuleFactory analyticsModule;
    private final ApplicationModuleFactory applicationModule;
    private final AuthModule authModule;
    private final ConfigModule configModule;
    private final NavigationModule navigationModule;
    private final PreferencesModuleFactory preferencesModule;

    private final ActivityContextProvider activityContextProvider;
    private final AppPreferences appPreferences;
    private final DataRepository dataRepository;
    private final EventTracker eventTracker;

    /**
     * The arguments follow InjectedApplication's order; the last one (null there) is unused.
     */
    public AppComponent(CoreModule coreModule, AccountModule accountModule, AddressModule addressModule, AnalyticsModuleFactory analyticsModule, LocaleModule localeModule, ApplicationContextModule applicationContextModule, AuthModule authModule, BookingModule bookingModule, ConfigModuleFactory configModuleFactory, ApplicationModuleFactory applicationModule, CouponModuleFactory couponModule, CoverageModule coverageModule, PaymentModule paymentModule, FavouritesModule favouritesModule, ContextModule contextModule, RegionModule regionModule, ProfileModule profileModule, LocalizationModule localizationModule, NavigationModule navigationModule, LocationModuleFactory locationModule, NetworkModuleFactory networkModule, DeviceModuleFactory deviceModule, PreferencesModuleFactory preferencesModule, InboxModule inboxModule, ConfigModule configModule, CurrencyModule currencyModule, DataModule dataModule, PrivacyModule privacyModule, SettingsModule settingsModule, SearchModuleFactory searchModule, ApiModule apiModule, SupportModule supportModule, Object unused) {
        this.applicationContextModule = applicationContextModule;
        this.analyticsModule = analyticsModule;
        this.applicationModule = applicationModule;
        this.authModule = authModule;
        this.configModule = configModule;
        this.navigationModule = navigationModule;
        this.preferencesModule = preferencesModule;
        this.activityContextProvider = contextModule.provideActivityContextProvider(application());
        this.appPreferences = preferencesModule.provideAppPreferences(context());
        this.dataRepository = dataModule.provideDataRepository(context());
        this.eventTracker = new SnowplowEventTracker(ConfigAndTrackerFactory.provideTracker(analyticsModule, context().getPackageName(), analyticsModule.provideEmitter(context()), application()));
    }

    private Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    private Application application() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    @Override
    public void injectApplication(PassengerAppApplication application) {
        application.contextProvider = activityContextProvider;
        application.initializeCrashReportingUseCase = applicationModule.provideCrashReportingUseCase(context(), configModule.provideSentryConfigProvider(context()));
        application.initializeDatadogUseCase = applicationModule.provideDatadogUseCase(context());
        application.initializeAnalyticsUseCase = analyticsModule.provideInitializeAnalyticsUseCase(eventTracker);
        application.initializeNotificationsUseCase = applicationModule.provideInitializeNotificationsUseCase(context());
    }

    @Override
    public void inject(CompatActivity activity) {
        if (activity instanceof LauncherActivity) {
            ((LauncherActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> new LauncherViewModel(application(), dataRepository, preferencesModule.provideOnboardingStore(appPreferences), navigationModule.provideFlowNavigator(context()))));
        } else if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> authModule.provideLoginViewModel(application(), authModule.provideLoginUseCase(activityContextProvider, dataRepository), new ResourceFeatureToggles(context()), dataRepository, navigationModule.provideFlowNavigator(context()), analyticsModule.provideAnalyticsTracker(eventTracker))));
        } else if (activity instanceof OnboardingActivity) {
            ((OnboardingActivity) activity).setViewModelFactory(new ViewModelFactory<>(() -> new OnboardingState(application(), preferencesModule.provideOnboardingStore(appPreferences), navigationModule.provideFlowNavigator(context()))));
        }
    }
}
