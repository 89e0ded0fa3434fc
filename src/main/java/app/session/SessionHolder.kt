/*
 * Holds shared session values in a singleton: an initialization flag, a replaceable EventSink and
 * an atomically swappable SessionState.
 */
package app.session

import app.state.SessionState
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

object SessionHolder {
    init {
        ConcurrentHashMap<Any, Any>()
        AtomicLong(0L)
    }

    val initialized = AtomicBoolean(false)

    /**
     * Starts as a DefaultSessionStore and can be reassigned by any caller.
     */
    var store: EventSink = DefaultSessionStore()

    var state = AtomicReference(SessionState())

}
