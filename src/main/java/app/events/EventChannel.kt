package app.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted

/**
 * Lets background work wait until the app is on screen (its lifecycle at least started).
 */
class EventChannel(private val lifecycle: Lifecycle) {
    suspend fun awaitSignal() = lifecycle.withStarted {}
}
