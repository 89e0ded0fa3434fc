package app.config;

import android.app.Application;

import java.util.Objects;

import configuration.ConfigRepository;
import configuration.ConfigRepositoryImpl;

import ks.a_2;

import lr.c_2;
import lr.j_2;
import lr.l_2;

import ys.k_2;

public final class ConfigAndTrackerFactory implements a_2 {
  /**
   * A null module throws NullPointerException; otherwise each call builds a new
   * ConfigRepositoryImpl.
   */
  public static ConfigRepository provideConfigRepository(ConfigModule module) {
    Objects.requireNonNull(module);
    return new ConfigRepositoryImpl();
  }

  /**
   * The helper is only null-checked. The builder gets the emitter, an empty string, appId and the
   * application.
   */
  public static l_2 provideTracker(AnalyticsModuleFactory helper, String appId, c_2 emitter, Application application) {
    Objects.requireNonNull(helper);
    k_2.f(emitter, "emitter");
    l_2.a_2 builder = new l_2.a_2(emitter, "", appId, application);
    // Six flags are set true and three false; the text given to k_2.e below lists this setup as
    // builder calls.
    builder.p = true;
    builder.t = true;
    builder.u = true;
    builder.h = true;
    builder.n = true;
    builder.o = true;
    builder.s = false;
    builder.q = false;
    builder.r = false;
    // The subject is built with default settings and set on the builder before build.
    j_2.b_2 subjectBuilder = new j_2.b_2();
    builder.e = new j_2(subjectBuilder, null);
    l_2 tracker = l_2.a(new l_2(builder, null));
    k_2.e(tracker, "TrackerBuilder(emitter, \"\", appId, application)\n            .applicationCrash(true)\n            .installTracking(true)\n            .applicationContext(true)\n            .sessionContext(true)\n            .geoLocationContext(true)\n            .mobileContext(true)\n            .screenviewEvents(false)\n            .lifecycleEvents(false)\n            .screenContext(false)\n            .subject(Subject.SubjectBuilder().build())\n            .build()");
    return tracker;
  }
}
