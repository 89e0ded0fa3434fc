// Stand-in for the Datadog SDK's tracing feature (outside code, not served): the app records no spans, so
// its queues are the default ones (spans kept in memory, a batch store with nothing to upload); it keeps
// the values it is built with.
package tracefeature

import android.content.Context
import app.screen2.ScreenHooks
import persistence.DefaultQueueFactory
import persistence.FilePersistenceConfig
import persistence.QueueFactory
import persistence.Time
import systeminfo.BatteryInfoProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

class TraceFeature(
    val context: Context,
    val fileConfig: FilePersistenceConfig,
    val timeProvider: () -> Time,
    val networkInfoProvider: ScreenHooks,
    val batteryInfoProvider: BatteryInfoProvider,
    val intakeUrl: String,
    val executorService: ExecutorService,
    val uploadExecutor: ScheduledExecutorService
) : QueueFactory<Any> by DefaultQueueFactory()
