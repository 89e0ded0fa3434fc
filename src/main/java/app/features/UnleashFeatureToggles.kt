/*
 * Answers feature toggles from an Unleash client that auto-polls with an interval of 60 and keeps
 * toggles in an in-memory cache. Only driver notes is read from Unleash; every other toggle is
 * fixed to false or to Failure. Until the first poll reports updated toggles, the initialized flag
 * stays false and driver notes returns Failure. Callers must therefore treat Failure as not yet
 * known rather than as disabled.
 */
package app.features

import app.error.DomainError
import app.logging.AppLogger
import app.result.DataResult
import app.util.logTag
import io.getunleash.UnleashClient
import io.getunleash.UnleashConfig
import io.getunleash.UnleashContext
import io.getunleash.cache.InMemoryToggleCache
import io.getunleash.polling.PollingModes
import io.getunleash.polling.TogglesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class UnleashFeatureToggles(config: UnleashConfig, context: UnleashContext) : FeatureToggles {

    private var initialized: Boolean = false
    /**
     * A shared flow with no replay, so each emission reaches only the collectors subscribed at
     * that moment.
     */
    private val togglesUpdates = MutableSharedFlow<Unit>()

    private val unleashClient: UnleashClient = UnleashClient.newBuilder()
            .unleashConfig(config.newBuilder().pollingMode(
                PollingModes.autoPoll(
                    60,
                    object : TogglesUpdatedListener {
                        override fun onTogglesUpdated() {
                            AppLogger.log(logTag(this@UnleashFeatureToggles), "Configuration toggles updated.")
                            // The listener callback is not a coroutine, so the flag is set and the
                            // emission sent from a new IO-scoped coroutine. Emit suspends until
                            // the current subscribers receive it.
                            CoroutineScope(Dispatchers.IO).launch {
                                initialized = true
                                togglesUpdates.emit(Unit)
                            }
                        }
                    }
                )
            ).build())
            .unleashContext(context)
            .cache(InMemoryToggleCache())
            .build()

    override suspend fun isPromoCodeEnabled(): DataResult<Boolean> {
        return DataResult.Failure(DomainError("Configuration not supported."))
    }

    override suspend fun isBusinessLoginEnabled(): Boolean {
        return false
    }

    override suspend fun isPersonalLoginEnabled(): Boolean {
        return false
    }

    override suspend fun isPairAndPayEnabled(): Boolean {
        return false
    }

    override suspend fun isPreBookingEnabled(): Boolean {
        return false
    }

    override suspend fun isCashEnabled(): Boolean {
        return false
    }

    override suspend fun isCashOnly(): Boolean {
        return false
    }

    override suspend fun isGooglePayEnabled(): Boolean {
        return false
    }

    override suspend fun isDeliveryEnabled(): Boolean {
        return false
    }

    override suspend fun isDriverNotesEnabled(): DataResult<Boolean> {
        return when (initialized) {
            // Reads the toggle under this key, using the context given at construction.
            true -> DataResult.Success(unleashClient.isEnabled("passenger.isDriverNotesEnabled"))
            false -> DataResult.Failure(DomainError("Configurations not yet available."))
        }
    }
}
