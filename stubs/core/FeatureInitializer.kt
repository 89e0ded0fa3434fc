// Stand-in for the Datadog SDK's feature base (outside code, not served): initializing a feature runs its
// own setup, builds its persistence and request factory, and schedules the batch upload; initializing again
// first stops the running one.
package core

import android.content.Context
import configuration.FeatureConfiguration
import configuration.UploadConfiguration
import persistence.QueueFactory
import upload.BatchUploadRunnable
import uploader.RequestFactory
import java.util.concurrent.TimeUnit

abstract class FeatureInitializer(val featureName: String) {

    private var uploader: BatchUploadRunnable? = null

    /** The running feature's persistence, null until initialized. */
    var feature: QueueFactory<*>? = null
        private set

    @Synchronized
    fun initialize(context: Context, configuration: FeatureConfiguration.Config) {
        if (feature != null) stop()
        onInitialize(context, configuration)
        val queues = createFeature(context, configuration)
        val upload = UploadConfiguration()
        uploader = BatchUploadRunnable(
            CoreSdk.uploadExecutor, queues.createFileQueue(), createStorage(),
            CoreSdk.networkInfoProvider, CoreSdk.batteryInfoProvider, upload
        ).also { CoreSdk.uploadExecutor.schedule(it, upload.baseStepMs * 5, TimeUnit.MILLISECONDS) }
        feature = queues
    }

    @Synchronized
    fun stop() {
        uploader?.let { CoreSdk.uploadExecutor.remove(it) }
        uploader = null
        feature = null
        onStop()
    }

    protected open fun onInitialize(appContext: Context, configuration: FeatureConfiguration.Config) {}

    protected open fun onStop() {}

    protected abstract fun createFeature(uploadContext: Context, configuration: FeatureConfiguration.Config): QueueFactory<*>

    protected abstract fun createStorage(): RequestFactory
}
