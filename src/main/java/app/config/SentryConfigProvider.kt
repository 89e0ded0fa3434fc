/*
 * Supplier that returns the same SentryConfig instance it was constructed with on every call.
 */
package app.config

import com.belronex.core.data.model.sentry.SentryConfig

class SentryConfigProvider(private val config: SentryConfig) : () -> SentryConfig {

    override fun invoke(): SentryConfig = config

}
