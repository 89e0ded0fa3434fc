package app.config;

import android.app.Application;

import analytics.AnalyticsTracker;
import app.features.FeatureToggles;
import app.lifecycle.ActivityContextProvider;
import app.menu2.MenuViewModel;
import app.navigation.FlowNavigator;
import app.navigation3.PhoneDialer;
import app.net.NetworkClient;
import data.DataRepository;
import login.LoginUseCase;
import preferences.AccountPreferences;
import profile.ProfileUseCase;
import retrofit2.Retrofit;
import session.SessionRepository;
import settings.SettingsStore;
import store.AccountStore;
import user.ProfileApi;
import user.UserRepository;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 * Here: the user's profile and the side menu.
 */
public final class ProfileModule {

    public UserRepository provideUserRepository(Retrofit retrofit) {
        return new UserRepository(new NetworkClient<>(retrofit.create(ProfileApi.class)));
    }

    public AccountPreferences provideAccountPreferences(Application application, FlowNavigator flowNavigator, ActivityContextProvider contextProvider) {
        return new AccountPreferences(application, flowNavigator, new PhoneDialer(contextProvider));
    }

    /** Payments and tips follow the cash-only flag; accounts may be added where that login is offered. */
    public MenuViewModel provideMenuViewModel(Application application, UserRepository userRepository, AnalyticsTracker tracker, DataRepository dataRepository, AccountPreferences accountPreferences, FeatureToggles toggles, LoginUseCase loginUseCase) {
        return new MenuViewModel(application, new AccountStore(), userRepository, tracker, new SessionRepository(dataRepository),
            dataRepository, accountPreferences, new SettingsStore(), new ProfileUseCase(dataRepository),
            toggles::isPersonalLoginEnabled, toggles::isBusinessLoginEnabled, toggles::isCashOnly, toggles::isPromoCodeEnabled, loginUseCase);
    }
}
