/*
 * Wires sign-in. The login use case redirects through the current activity. The login view model
 * gets that use case, the business and personal login toggles as lookups, and a completion step
 * that navigates to the launcher flow.
 */
package app.config;

import android.app.Application;

import com.belronex.passengerapp.presentation.launcher.LauncherActivity;

import analytics.AnalyticsTracker;
import app.features.FeatureToggles;
import app.lifecycle.ActivityContextProvider;
import app.login.LoginViewModel;
import app.navigation.FlowNavigator;
import app.navigation.NavigationFlow;
import data.DataRepository;
import kotlin.Unit;
import login.LoginUseCase;
import login.RedirectLoginUseCase;

public final class AuthModule {
    public LoginUseCase provideLoginUseCase(ActivityContextProvider contextProvider, DataRepository dataRepository) {
        // The method reference fetches the activity each time it is called, so login uses the
        // activity current at that moment.
        return new RedirectLoginUseCase(contextProvider::getCurrentActivity, dataRepository);
    }

    /** After sign-in the launcher sends the user on. */
    public LoginViewModel provideLoginViewModel(Application application, LoginUseCase loginUseCase, FeatureToggles toggles, DataRepository dataRepository, FlowNavigator flowNavigator, AnalyticsTracker tracker) {
        // The lambda takes a coroutine continuation and returns Unit.INSTANCE. That is how a
        // Kotlin suspend callback is written from Java.
        return new LoginViewModel(application, loginUseCase, continuation -> {
            flowNavigator.navigate(new NavigationFlow(LauncherActivity.class.getName()), null);
            return Unit.INSTANCE;
        }, toggles::isBusinessLoginEnabled, toggles::isPersonalLoginEnabled, dataRepository, tracker);
    }
}
