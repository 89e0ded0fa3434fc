/*
 * Answers feature toggles from boolean resources bundled with the app, so the values are fixed per
 * build or resource configuration and need no network. Pair-and-pay, Google Pay and delivery are
 * always false, and driver notes always reports Failure as unsupported.
 */
package app.features

import android.content.Context
import app.error.DomainError
import app.result.DataResult
import com.m7ride.passengerapp.R

class ResourceFeatureToggles(private val context: Context) : FeatureToggles {

    override suspend fun isPromoCodeEnabled(): DataResult<Boolean> {
        // Wrapped in Success because this source can always answer the promo code toggle, unlike
        // the remote and Unleash sources, which return Failure.
        return DataResult.Success(context.resources.getBoolean(R.bool.promo_code_enabled))
    }

    override suspend fun isBusinessLoginEnabled(): Boolean {
        return context.resources.getBoolean(R.bool.business_login_enabled)
    }

    override suspend fun isPersonalLoginEnabled(): Boolean {
        return context.resources.getBoolean(R.bool.personal_login_enabled)
    }

    override suspend fun isPairAndPayEnabled(): Boolean {
        return false
    }

    override suspend fun isPreBookingEnabled(): Boolean {
        return context.resources.getBoolean(R.bool.pre_booking_enabled)
    }

    override suspend fun isCashEnabled(): Boolean {
        return context.resources.getBoolean(R.bool.cash_enabled)
    }

    override suspend fun isCashOnly(): Boolean {
        // Read independently of cash_enabled; nothing here checks that the two resources agree.
        return context.resources.getBoolean(R.bool.is_cash_only)
    }

    override suspend fun isGooglePayEnabled(): Boolean {
        return false
    }

    override suspend fun isDeliveryEnabled(): Boolean {
        return false
    }

    override suspend fun isDriverNotesEnabled(): DataResult<Boolean> {
        return DataResult.Failure(DomainError("Configuration not supported."))
    }

}
