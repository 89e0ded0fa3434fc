package app.config;

import android.content.Context;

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

    public InitializeUseCase provideDatadogUseCase(Context context) {
        return new InitializeDatadogUseCase(context, new FilePersistenceConfig());
    }

    public InitializeNotificationsUseCase provideInitializeNotificationsUseCase(Context context) {
        return new InitializeNotificationsUseCase(context);
    }
}
