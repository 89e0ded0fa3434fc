package app.config;

import android.content.Context;

import com.m7ride.passengerapp.R;

import monitoring.InitializeCrashReportingUseCase;
import monitoring.InitializeDatadogUseCase;
import monitoring.InitializeUseCase;
import notifications.InitializeNotificationsUseCase;
import persistence.FilePersistenceConfig;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 */
public final class ApplicationModuleFactory {
    public InitializeUseCase provideCrashReportingUseCase(Context context, SentryConfigProvider configProvider) {
        return new InitializeCrashReportingUseCase(context, configProvider);
    }

    /** The intake is the monitoring_intake_url setting, or the system property monitoring.intake.url (tests) when set. */
    public InitializeUseCase provideDatadogUseCase(Context context) {
        String intake = System.getProperty("monitoring.intake.url");
        return new InitializeDatadogUseCase(context, new FilePersistenceConfig(), context.getString(R.string.monitoring_client_token),
                intake != null ? intake : context.getString(R.string.monitoring_intake_url));
    }

    public InitializeNotificationsUseCase provideInitializeNotificationsUseCase(Context context) {
        return new InitializeNotificationsUseCase(context);
    }
}
