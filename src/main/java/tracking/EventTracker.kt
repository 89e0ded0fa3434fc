/*
 * Contract for sending events, flushing queued ones and setting the user.
 */
package tracking

import user.UserProfile

interface EventTracker {
    suspend fun track(event: TrackingEvent)
    suspend fun flush()
    suspend fun setUserId(user: UserProfile?)
}
