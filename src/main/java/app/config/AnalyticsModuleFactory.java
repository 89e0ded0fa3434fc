package app.config;

import android.content.Context;

import com.m7ride.passengerapp.R;
import com.snowplowanalytics.snowplow.tracker.Emitter;

import java.util.Collections;

import analytics.AnalyticsTracker;
import analytics.InitializeAnalyticsUseCase;
import analytics.TrackersAnalyticsTracker;
import events2.SqlEventStore;
import tracking.EventTracker;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 */
public final class AnalyticsModuleFactory {
    /** Events wait in the events database (SqlEventStore) until the collector takes them. */
    public Emitter provideEmitter(Context context) {
        return new Emitter.EmitterBuilder(context.getString(R.string.analytics_collector_uri), context)
                .eventStore(new SqlEventStore(context))
                .build();
    }

    public AnalyticsTracker provideAnalyticsTracker(EventTracker eventTracker) {
        return new TrackersAnalyticsTracker(Collections.singletonList(eventTracker));
    }

    public InitializeAnalyticsUseCase provideInitializeAnalyticsUseCase(EventTracker eventTracker) {
        return new InitializeAnalyticsUseCase(eventTracker);
    }
}
