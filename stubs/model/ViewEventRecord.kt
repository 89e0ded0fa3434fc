// Stand-in for the Datadog SDK's RUM event record (outside code, not served): one event and the RUM context
// it was stored under.
package model

import rumcontext.RumContext

data class ViewEventRecord(val event: Any, val context: RumContext? = null)
