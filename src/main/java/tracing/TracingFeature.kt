/*
 * Registers the tracing feature with the core SDK under a fixed name and builds its queue and
 * upload request factory from shared SDK components. createFeature assembles a TraceFeature from
 * the persistence settings, the time, network and battery providers, the intake endpoint and two
 * executors. createStorage builds the request factory from the feature name, the SDK token and the
 * HTTP client.
 */
package tracing

import android.content.Context
import configuration.FeatureConfiguration
import core.CoreSdk
import core.FeatureInitializer
import persistence.QueueFactory
import tracefeature.TraceFeature
import uploader.RequestFactory

private const val TRACING_FEATURE_NAME = "dd-tracing-v1"

object TracingFeature : FeatureInitializer(TRACING_FEATURE_NAME) {

    override fun createFeature(
        context: Context,
        configuration: FeatureConfiguration.Config
    ): QueueFactory<*> {
        val executorService = CoreSdk.executorService()
        val config = CoreSdk.persistenceConfig()
        return TraceFeature(
            context,
            config,
            CoreSdk.timeProvider,
            CoreSdk.networkInfoProvider,
            CoreSdk.batteryInfoProvider,
            CoreSdk.intakeUrl,
            executorService,
            CoreSdk.uploadExecutor
        )
    }

    override fun createStorage(): RequestFactory {
        return RequestFactory(featureName, CoreSdk.sdkToken, CoreSdk.httpClient)
    }
}
