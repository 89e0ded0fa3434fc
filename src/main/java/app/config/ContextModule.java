package app.config;

import android.app.Application;

import app.lifecycle.ActivityContextProvider;
import app.lifecycle.ActivityContextTracker;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 */
public final class ContextModule {
    public ActivityContextProvider provideActivityContextProvider(Application application) {
        return new ActivityContextTracker(application);
    }
}
