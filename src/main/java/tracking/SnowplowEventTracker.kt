/*
 * Adapts EventTracker to a Snowplow Tracker. Each event becomes a self-describing action with a
 * fixed source and the event's action, screen and error code. An attached SchemaEvent, if any,
 * goes along as the only custom context. User id and flushing go straight to the tracker's subject
 * and emitter.
 */
package tracking

import app.logging.Logger
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.events.SelfDescribing
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.tracker.payload.TrackerPayload
import user.UserProfile

class SnowplowEventTracker(private val tracker: Tracker) : EventTracker {

    /**
     * If the tracker has no subject, the call does nothing.
     */
    override suspend fun setUserId(user: UserProfile?) {
        // The tracker's subject keeps the user id under "uid"
        tracker.subject?.setUserId(user?.userId)
    }

    override suspend fun flush() {
        // Asks the emitter to send what it has queued.
        tracker.emitter.flush()
    }

    override suspend fun track(event: TrackingEvent) {
            val action = SelfDescribingJson(
                "iglu:com.belronex/action/jsonschema/1-0-0",
                TrackerPayload().apply {
                    add("source", "frontend")
                    add("action_name", event.actionName)
                    add("screen_name", event.screenName)
                    add("error_code", event.errorCode)
                }
            )

            // Logs the action payload under the event's class name before tracking.
            Logger.debug("SNOWPLOW : " + event.javaClass.simpleName, action.toString())

            // Event builder: action as event data, optional custom context list
            val context = SelfDescribing.builder().apply {
                eventData(action)
                event.context?.let {
                    customContext(ArrayList<SelfDescribingJson>().apply {
                        // The schema is passed to both the constructor and setSchema; a null data
                        // map leaves the payload unset.
                        add(SelfDescribingJson(it.schema).apply {
                            setSchema(it.schema)
                            it.data?.let {
                                setData(it)
                            }
                            Logger.debug(
                                "SNOWPLOW : " + event.javaClass.simpleName + " Custom Data",
                                this.toString()
                            )
                        })
                    })

                }
            }
            // Builds the event and hands it to the tracker.
            tracker.track(context.build())

    }

}
