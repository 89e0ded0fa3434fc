/*
 * Singleton supplier that returns a freshly built Date, the current time, on every invocation.
 */
package app.config

import java.util.Date

object CurrentDateProviderAlt : () -> Date {
    override fun invoke(): Date = Date()
}
