// Stand-in for the Datadog SDK's RUM context (outside code, not served): the application and session each
// stored RUM event belongs to.
package rumcontext

data class RumContext(val applicationId: String, val sessionId: String)
