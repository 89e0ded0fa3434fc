// Stand-in for the Datadog SDK's RUM view event (outside code, not served): a screen the user was shown.
package event

data class ViewEvent(val name: String, val url: String, val date: Long)
