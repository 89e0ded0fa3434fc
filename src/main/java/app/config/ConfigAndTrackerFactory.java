/*
 * Static providers that build the config repository and the analytics tracker; each call creates a
 * new object, and the module and helper arguments are only null-checked, never otherwise used.
 */
package app.config;

import android.app.Application;

import java.util.Objects;

import config.ConfigRepository;
import configuration.ConfigRepositoryImpl;

import com.snowplowanalytics.snowplow.tracker.Emitter;
import com.snowplowanalytics.snowplow.tracker.Subject;
import com.snowplowanalytics.snowplow.tracker.Tracker;

import ks.ProviderFactory;

public final class ConfigAndTrackerFactory implements ProviderFactory {
  public static ConfigRepository provideConfigRepository(ConfigModule module) {
    Objects.requireNonNull(module);
    return new ConfigRepositoryImpl();
  }

  /**
   * Sets up a Tracker on the given emitter with crash, install, application, session, geolocation
   * and mobile context tracking on, and screen views, lifecycle events and screen context off,
   * plus a default Subject; the application is passed through without a null check.
   */
  public static Tracker provideTracker(AnalyticsModuleFactory helper, String appId, Emitter emitter, Application application) {
    Objects.requireNonNull(helper);
    Objects.requireNonNull(emitter, "emitter");
    // build() also registers the tracker as Snowplow's shared instance.
    return new Tracker.TrackerBuilder(emitter, "", appId, application)
            .applicationCrash(true)
            .installTracking(true)
            .applicationContext(true)
            .sessionContext(true)
            .geoLocationContext(true)
            .mobileContext(true)
            .screenviewEvents(false)
            .lifecycleEvents(false)
            .screenContext(false)
            .subject(new Subject.SubjectBuilder().build())
            .build();
  }
}
