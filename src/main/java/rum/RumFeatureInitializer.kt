/*
 * Starts and stops RUM data collection as a core feature, and supplies its persistence feature and
 * upload request factory. onInitialize copies settings from the RumConfig into companion fields,
 * then registers the event mapper, view tracking strategy and plugin with the app context. onStop
 * unregisters all three with the context held by CoreSdk.contextRef. The fields live in the
 * companion, so every instance shares them.
 */
package rum

import android.content.Context
import app.observer.LayoutWatcher
import app.observer.NullObserver
import app.observer.ObserverHooks
import app.startup.ContextCallback
import app.startup.ContextListener
import app.startup.ViewTrackingStrategy
import configuration.FeatureConfiguration
import core.CoreSdk
import core.FeatureInitializer
import persistence.QueueFactory
import rumcontext.RumContext
import rumevents.RumEventListener
import rumfeature.RumFeature
import rumupload.RumRequestFactory
import transform.Transformer
import uploader.RequestFactory

class RumFeatureInitializer : FeatureInitializer(
    featureName = "dd-rum-v1"
) {

    // region Companion

    companion object {

        internal val instance = RumFeatureInitializer()

        var contextProvider: Transformer<RumContext>? = null
        var rumEventListener: RumEventListener? = null

        var viewTrackingStrategy: ViewTrackingStrategy = ContextCallback()
        private var rumEventMapper: ObserverHooks =
            NullObserver()
        internal var rumPlugin: ContextListener = LayoutWatcher()
    }

    // endregion

    // region FeatureInitializer

    override fun onInitialize(appContext: Context, configuration: FeatureConfiguration.Config) {
        // Any other Config subtype fails this cast with a ClassCastException.
        val config = configuration as FeatureConfiguration.Config.RumConfig
        contextProvider = config.contextProvider
        // Only non-null settings replace the current values, so a missing setting keeps whatever
        // was there before, possibly left over from an earlier run.
        config.rumEventListener?.run { rumEventListener = this }
        config.viewTrackingStrategy?.run { viewTrackingStrategy = this }
        config.observerHooks?.run { rumEventMapper = this }

        // init rum data collection
        rumEventMapper.register(appContext)
        viewTrackingStrategy.register(appContext)
        rumPlugin.register(appContext)
    }

    override fun onStop() {
        val context = CoreSdk.contextRef.get()
        rumEventMapper.unregister(context)
        viewTrackingStrategy.unregister(context)
        rumPlugin.unregister(context)
        // Restores the defaults so that a later initialize without these settings does not reuse
        // the old ones; rumPlugin, contextProvider and rumEventListener keep their values.
        viewTrackingStrategy = ContextCallback()
        rumEventMapper = NullObserver()
    }

    /**
     * Unlike onInitialize, this takes contextProvider straight from the config argument rather
     * than from the companion field.
     */
    override fun createFeature(uploadContext: Context, configuration: FeatureConfiguration.Config): QueueFactory<*> {
        val config = configuration as FeatureConfiguration.Config.RumConfig
        val coreSdk = CoreSdk
        return RumFeature(
            appContext = uploadContext,
            fileConfig = coreSdk.persistenceConfig(),
            executorService = coreSdk.executorService(),
            timeProvider = CoreSdk.timeProvider,
            contextProvider = config.contextProvider
        )
    }

    override fun createStorage(): RequestFactory = RumRequestFactory(
        name = featureName,
        sdkToken = CoreSdk.sdkToken,
        httpClient = CoreSdk.httpClient
    )

    // endregion
}
