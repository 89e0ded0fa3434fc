/*
 * Answers feature toggles from a remote Features model that is fetched through a
 * FeaturesDataSource and kept in memory after the first success. Pair-and-pay, Google Pay and
 * delivery read that model and report false when fetching fails. The other toggles are fixed to
 * false or to a Failure. Only successes are cached, so a failed fetch is retried on the next
 * query.
 */
package app.features

import app.error.DomainError
import app.result.DataResult
import com.belronex.core.data.model.configuration.Features

class FeaturesConfigurationDataSource(
    private val networkDataSource: FeaturesDataSource
) : FeatureToggles {

    /**
     * Null until a fetch succeeds. Once set, it is never cleared or refreshed, so later server
     * changes are not seen by this instance.
     */
    private var cachedFeatures: Features? = null

    override suspend fun isPromoCodeEnabled(): DataResult<Boolean> {
        return DataResult.Failure(DomainError("Promocode is not remotely configurable feature"))
    }

    override suspend fun isBusinessLoginEnabled(): Boolean {
        return false
    }

    override suspend fun isPersonalLoginEnabled(): Boolean {
        return false
    }

    override suspend fun isPairAndPayEnabled(): Boolean {
        return when(val result = fetchFeatures()) {
            is DataResult.Failure -> false
            is DataResult.Success -> result.value.isPairAndPayEnabled
        }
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

    override suspend fun isGooglePayEnabled(): Boolean = when(val result = fetchFeatures()) {
        is DataResult.Failure -> false
        is DataResult.Success -> result.value.isGooglePayEnabled
    }

    override suspend fun isDeliveryEnabled(): Boolean = when(val result = fetchFeatures()) {
        is DataResult.Failure -> false
        is DataResult.Success -> result.value.isDeliveryEnabled
    }

    override suspend fun isDriverNotesEnabled(): DataResult<Boolean> {
        return DataResult.Failure(DomainError("Configuration not supported."))
    }

    /**
     * Returns the cached model without a network call when one is present; otherwise it asks the
     * network source.
     */
    suspend fun fetchFeatures(): DataResult<Features> {
        cachedFeatures?.let { return DataResult.Success(it) }

        return when(val result = networkDataSource.fetchFeatures()) {
            is DataResult.Failure -> DataResult.Failure(DomainError("Failed to fetch features"))
            is DataResult.Success -> {
                cachedFeatures = result.value
                DataResult.Success(result.value)
            }
        }
    }

}
