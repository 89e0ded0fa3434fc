/*
 * Declares the feature switches the app can query; promo code and driver notes return a DataResult
 * so an implementation can report that it cannot answer.
 */
package app.features

import app.result.DataResult

interface FeatureToggles {

    suspend fun isPromoCodeEnabled(): DataResult<Boolean>

    suspend fun isBusinessLoginEnabled(): Boolean

    suspend fun isPersonalLoginEnabled(): Boolean

    suspend fun isPairAndPayEnabled(): Boolean

    suspend fun isPreBookingEnabled(): Boolean

    suspend fun isCashEnabled(): Boolean

    suspend fun isCashOnly(): Boolean

    suspend fun isGooglePayEnabled(): Boolean

    suspend fun isDeliveryEnabled(): Boolean

    suspend fun isDriverNotesEnabled(): DataResult<Boolean>
}
