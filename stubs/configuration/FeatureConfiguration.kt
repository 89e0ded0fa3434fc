// Stand-in for the Datadog SDK's feature configuration (outside code, not served): what the app hands a
// feature when it initializes it.
package configuration

import app.observer.ObserverHooks
import app.startup.ViewTrackingStrategy
import rumcontext.RumContext
import rumevents.RumEventListener
import transform.Transformer

class FeatureConfiguration {

    sealed class Config {

        class RumConfig(
            val contextProvider: Transformer<RumContext>? = null,
            val rumEventListener: RumEventListener? = null,
            val viewTrackingStrategy: ViewTrackingStrategy? = null,
            val observerHooks: ObserverHooks? = null
        ) : Config()

        object TracingConfig : Config()
    }
}
