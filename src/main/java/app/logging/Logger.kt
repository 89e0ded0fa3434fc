/*
 * Sends the app's log lines to Android's log at info, debug or error level.
 */
package app.logging

import android.util.Log

/**
 * The app's log, written to Android's log.
 */
object Logger {
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * A null throwable logs the message alone.
     */
    fun error(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
