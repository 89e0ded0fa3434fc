// Stand-in for the Datadog SDK's core (outside code, not served): the values the features share once the
// app has initialized it (context, client token, intake URL, persistence limits, executors, network and
// battery readers, clock, HTTP client).
package core

import android.content.Context
import app.screen2.DefaultScreenHooks
import app.screen2.ScreenHooks
import okhttp3.OkHttpClient
import persistence.FilePersistenceConfig
import persistence.Time
import systeminfo.BatteryInfoProvider
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

object CoreSdk {

    var contextRef: WeakReference<Context> = WeakReference(null)
        private set
    var sdkToken: String = ""
        private set
    /** Where the features post their batches (ends with a slash). */
    var intakeUrl: String = ""
        private set
    var networkInfoProvider: ScreenHooks = DefaultScreenHooks()
        private set
    var batteryInfoProvider: BatteryInfoProvider = BatteryInfoProvider(null)
        private set
    val timeProvider: () -> Time = { Time() }
    val httpClient: OkHttpClient = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build()
    val uploadExecutor = ScheduledThreadPoolExecutor(1, daemon("dd-upload"))

    private var persistence = FilePersistenceConfig()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(daemon("dd-write"))

    fun initialize(context: Context, clientToken: String, intakeUrl: String, persistenceConfig: FilePersistenceConfig) {
        contextRef.get()?.let { networkInfoProvider.detachContext(it) }
        contextRef = WeakReference(context.applicationContext ?: context)
        sdkToken = clientToken
        this.intakeUrl = intakeUrl
        persistence = persistenceConfig
        networkInfoProvider.attachContext(context)
        batteryInfoProvider = BatteryInfoProvider(context)
    }

    fun persistenceConfig(): FilePersistenceConfig = persistence

    fun executorService(): ExecutorService = executor

    private fun daemon(name: String) = ThreadFactory { Thread(it, name).apply { isDaemon = true } }
}
