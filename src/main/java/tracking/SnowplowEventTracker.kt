package tracking

import app.logging.Logger
import user.UserProfile
import lr.l_2
import or.f_2
import qr.b_2
import qr.c_2

class SnowplowEventTracker(private val tracker: l_2) : EventTracker {

    override suspend fun setUserId(user: UserProfile?) {
        // The tracker's subject keeps the user id under "uid"
        tracker.c?.let {
            it.a.put("uid", user?.userId)
        }
    }

    override suspend fun flush() {
        l_2.a(tracker)
    }

    override suspend fun track(event: TrackingEvent) {
            // Every event goes out under the shared action schema with source fixed to "frontend".
            // A null error code is passed through.
            val action = b_2(
                "iglu:com.belronex/action/jsonschema/1-0-0",
                c_2().apply {
                    b("source", "frontend")
                    b("action_name", event.actionName)
                    b("screen_name", event.screenName)
                    b("error_code", event.errorCode)
                }
            )

            // Logged before the event is sent.
            Logger.debug("SNOWPLOW : " + event.javaClass.simpleName, action.toString())

            // Event builder: action as event data, optional custom context list
            val context = f_2.h().apply {
                c = action
                // A context list is built only when the event carries one, so plain events have
                // none.
                event.context?.let {
                    a = ArrayList<b_2>().apply {
                        add(b_2(it.schema).apply {
                            d(it.schema)
                            it.data?.let {
                                // The payload is nested under "data" and left out when the event's
                                // data is null.
                                b.put("data", it)
                            }
                            Logger.debug(
                                "SNOWPLOW : " + event.javaClass.simpleName + " Custom Data",
                                this.toString()
                            )
                        })
                    }

                }
            }
            tracker.d(f_2(context))

    }

}
