/*
 * Boolean supplier that reports whether the wrapped object is an Application; a null context gives
 * false.
 */
package app.config

import android.app.Application

class ApplicationCheck(private val context: Any?) : () -> Boolean {

    override fun invoke(): Boolean = context is Application
}
