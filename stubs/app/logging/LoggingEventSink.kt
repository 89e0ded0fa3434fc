// Stand-in for the Datadog SDK's timing sink type (outside code, not served): a session store that takes
// the times of layout passes.
package app.logging

import persistence.Time

interface LoggingEventSink {
    fun log(time: Time)
}
