package app.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.belronex.core.data.model.sentry.SentryConfig;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 */
public final class ConfigModule {
    /** Crash reports are tagged "debug" or "prod" and with the installed version name. */
    public SentryConfigProvider provideSentryConfigProvider(Context context) {
        String environment = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "prod";
        String release;
        try {
            release = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            release = null;
        }
        return new SentryConfigProvider(new SentryConfig(environment, release != null ? release : "unknown"));
    }
}
