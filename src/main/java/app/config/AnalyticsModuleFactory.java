package app.config;

import android.content.Context;

import java.util.Collections;

import analytics.AnalyticsTracker;
import analytics.EventTrackerAnalytics;
import analytics.InitializeAnalyticsUseCase;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 */
public final class AnalyticsModuleFactory {
    public InitializeAnalyticsUseCase provideInitializeAnalyticsUseCase(Context context) {
        return new InitializeAnalyticsUseCase();
    }

    public AnalyticsTracker provideAnalyticsTracker() {
        return new EventTrackerAnalytics(Collections.emptyList());
    }
}
