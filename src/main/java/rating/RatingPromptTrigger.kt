package rating

import analytics.AnalyticsTracker
import analytics.events.AppRatingPromptTriggerSucceededEvent
import app.booking.DomainBooking
import app.data.RatingSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A ride's rating from the history, once stored, is what may bring up the app's store prompt: it is
 * tracked as that trigger.
 */
class RatingPromptTrigger(private val tracker: AnalyticsTracker) : RatingSender<DomainBooking> {
    override fun send(item: DomainBooking) {
        CoroutineScope(Dispatchers.IO).launch { tracker.track(AppRatingPromptTriggerSucceededEvent) }
    }
}
