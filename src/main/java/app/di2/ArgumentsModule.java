/*
 * Pulls an ActivityContextProvider out of the app component and fails fast when the lookup yields
 * null.
 */
package app.di2;

import app.lifecycle.ActivityContextProvider;

import modules.LocationModuleFactory;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ArgumentsModule {

    // Returns the component's instance, failing with the given message when it is missing.
    public static ActivityContextProvider provideSavedStateHandle(AppComponent appComponent, LocationModuleFactory locationModuleFactory, String message) {
        ActivityContextProvider activityContextProvider = appComponent.getTripRequestStore();
        Objects.requireNonNull(locationModuleFactory);
        // The factory check above runs only after the component getter has already been called.
        // Here the caller's message labels the failure when the getter returns null.
        Intrinsics.checkNotNullParameter(activityContextProvider, message);
        return activityContextProvider;
    }
}
