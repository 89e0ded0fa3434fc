package app.di2;

import com.belronex.passengerapp.PassengerAppApplication;

import app.config.AccountModule;
import app.config.AddressModule;
import app.config.AnalyticsModuleFactory;
import app.config.ApiModule;
import app.config.ApplicationModuleFactory;
import app.config.AuthModule;
import app.config.BookingModule;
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
import base.BaseApplication;
import core.CoreModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Preconditions;
import data.DataModule;
import modules.CurrencyModule;
import modules.LocaleModule;
import modules.LocationModuleFactory;
import modules.RegionModule;
import modules.SearchModuleFactory;

/**
 * Exposes its Hilt component through generatedComponent(). onCreate casts this to
 * PassengerAppApplication, so any other concrete subclass fails there with ClassCastException.
 */
public abstract class InjectedApplication extends BaseApplication implements GeneratedComponentManager {
    /**
     * ApplicationComponentManager runs this supplier on the first generatedComponent() call and
     * keeps the result, so the modules below are built once per application instance.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        // Every module is a fresh instance; only the application itself is passed in.
        // checkBuilderRequirement throws on a null module, and the one checked is created just
        // above, so it always passes. The AppComponent arguments are positional and must follow
        // its constructor order, with the last one passed as null.
        @Override
        public Object get() {
            // Create the application context module with the current application instance
            ApplicationContextModule applicationHolder = new ApplicationContextModule(InjectedApplication.this);
            // Instantiate the core module
            CoreModule coreModule = new CoreModule();
            // Instantiate the account module
            AccountModule accountModule = new AccountModule();
            // Instantiate the address module
            AddressModule addressModule = new AddressModule();
            // Instantiate the analytics module
            AnalyticsModuleFactory analyticsModule = new AnalyticsModuleFactory();
            // Instantiate the locale module
            LocaleModule localeModule = new LocaleModule();
            // Check that the application context module was supplied
            Preconditions.checkBuilderRequirement(applicationHolder, ApplicationContextModule.class);
            // Instantiate the auth module
            AuthModule authModule = new AuthModule();
            // Instantiate the booking module
            BookingModule bookingModule = new BookingModule();
            // Instantiate the config module factory
            ConfigModuleFactory configModule = new ConfigModuleFactory();
            // Instantiate the application module
            ApplicationModuleFactory applicationModule = new ApplicationModuleFactory();
            // Instantiate the coupon module
            CouponModuleFactory couponModule = new CouponModuleFactory();
            // Instantiate the coverage module
            CoverageModule coverageModule = new CoverageModule();
            // Instantiate the payment module
            PaymentModule paymentModule = new PaymentModule();
            // Instantiate the favourites module
            FavouritesModule favouritesModule = new FavouritesModule();
            // Instantiate the context module
            ContextModule contextModule = new ContextModule();
            // Instantiate the region module
            RegionModule regionModule = new RegionModule();
            // Instantiate the profile module
            ProfileModule profileModule = new ProfileModule();
            // Instantiate the localization module
            LocalizationModule localizationModule = new LocalizationModule();
            // Instantiate the navigation module
            NavigationModule navigationModule = new NavigationModule();
            // Instantiate the location module factory
            LocationModuleFactory locationModule = new LocationModuleFactory();
            // Instantiate the network module
            NetworkModuleFactory networkModule = new NetworkModuleFactory();
            // Instantiate the device module
            DeviceModuleFactory deviceModule = new DeviceModuleFactory();
            // Instantiate the preferences module
            PreferencesModuleFactory preferencesModule = new PreferencesModuleFactory();
            // Instantiate the inbox module
            InboxModule inboxModule = new InboxModule();
            // Instantiate the configuration module
            ConfigModule configModuleInstance = new ConfigModule();
            // Instantiate the currency module
            CurrencyModule currencyModule = new CurrencyModule();
            // Instantiate the data module
            DataModule dataModule = new DataModule();
            // Instantiate the privacy module
            PrivacyModule privacyModule = new PrivacyModule();
            // Instantiate the settings module
            SettingsModule settingsModule = new SettingsModule();
            // Instantiate the search module
            SearchModuleFactory searchModule = new SearchModuleFactory();
            // Instantiate the API module
            ApiModule apiModule = new ApiModule();
            // Instantiate the support module
            SupportModule supportModule = new SupportModule();
            // Return a new instance of the AppComponent with all modules and the application context module
            return new AppComponent(
                    coreModule,
                    accountModule,
                    addressModule,
                    analyticsModule,
                    localeModule,
                    applicationHolder,
                    authModule,
                    bookingModule,
                    configModule,
                    applicationModule,
                    couponModule,
                    coverageModule,
                    paymentModule,
                    favouritesModule,
                    contextModule,
                    regionModule,
                    profileModule,
                    localizationModule,
                    navigationModule,
                    locationModule,
                    networkModule,
                    deviceModule,
                    preferencesModule,
                    inboxModule,
                    configModuleInstance,
                    currencyModule,
                    dataModule,
                    privacyModule,
                    settingsModule,
                    searchModule,
                    apiModule,
                    supportModule,
                    null
            );
        }
    });

    // Returns the generated application component
    @Override
    public final Object generatedComponent() {
        // Returns the same component on every call; only the first call builds it, along with all
        // modules created in the supplier.
        return componentManager.generatedComponent();
    }

    /**
     * Injection goes through AppInjector, so the component built by the supplier must implement it
     * or the cast fails.
     */
    @Override
    public void onCreate() {
        // Inject dependencies into this application before the base onCreate runs
        ((AppInjector) componentManager.generatedComponent()).injectApplication((PassengerAppApplication) this);
        // Kept after injection: moving it first would let the base onCreate run while injected
        // fields are still unset.
        super.onCreate();
    }
}
