package monitoring

import android.content.Context
import com.belronex.core.data.model.sentry.SentryConfig
import java.io.File

/**
 * Crash reporting: an uncaught exception is written to files/crashes (tagged with the config's
 * environment and release) before the previous handler runs.
 */
class InitializeCrashReportingUseCase(
    private val context: Context,
    private val config: () -> SentryConfig
) : InitializeUseCase {

    override suspend fun initialize() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            val sentryConfig = config()
            val dir = File(context.filesDir, "crashes").apply { mkdirs() }
            File(dir, "crash-${System.currentTimeMillis()}.txt").writeText(
                "environment=${sentryConfig.environment}\nrelease=${sentryConfig.release}\nthread=${thread.name}\n" +
                    throwable.stackTraceToString()
            )
            previous?.uncaughtException(thread, throwable)
        }
    }
}
