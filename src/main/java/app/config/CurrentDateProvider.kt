/*
 * Singleton supplier that builds a new Date for the current moment on each call.
 */
package app.config

import java.util.Date

object CurrentDateProvider : () -> Date {
    override fun invoke(): Date = Date()
}
