package app.config;

import android.content.Context;

import onboarding.EmailOnboardingStore;
import onboarding.OnboardingStore;
import preferences.AppPreferences;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 */
public final class PreferencesModuleFactory {
    public AppPreferences provideAppPreferences(Context context) {
        return new AppPreferences(context);
    }

    public OnboardingStore provideOnboardingStore(AppPreferences preferences) {
        return new EmailOnboardingStore(preferences);
    }
}
