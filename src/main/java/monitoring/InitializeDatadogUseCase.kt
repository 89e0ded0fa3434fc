package monitoring

import android.content.Context
import app.startup.ActivityViewTrackingStrategy
import configuration.FeatureConfiguration
import core.CoreSdk
import persistence.FilePersistenceConfig
import rum.RumFeatureInitializer
import tracing.TracingFeature

/**
 * Datadog: the SDK's core with the client token, the intake URL and the persistence limits, then
 * its RUM feature (each resumed activity is a view, stored in batch files under files/dd-rum-v1 and
 * uploaded to the intake) and its tracing feature.
 */
class InitializeDatadogUseCase(
    private val context: Context,
    private val config: FilePersistenceConfig,
    private val clientToken: String,
    private val intakeUrl: String
) : InitializeUseCase {

    override suspend fun initialize() {
        CoreSdk.initialize(context, clientToken, intakeUrl, config)
        RumFeatureInitializer.instance.initialize(
            context, FeatureConfiguration.Config.RumConfig(viewTrackingStrategy = ActivityViewTrackingStrategy())
        )
        TracingFeature.initialize(context, FeatureConfiguration.Config.TracingConfig)
    }
}
