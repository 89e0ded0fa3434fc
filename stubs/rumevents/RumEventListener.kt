// Stand-in for the Datadog SDK's RUM event listener type (outside code, not served); the app's code only
// passes one on.
package rumevents

interface RumEventListener
