// Stand-in for the unserved Unleash Android proxy client: how often toggles are polled and who hears of changes.
package io.getunleash.polling

interface TogglesUpdatedListener {
    fun onTogglesUpdated()
}

class PollingMode(val intervalSeconds: Long, val listener: TogglesUpdatedListener?)

object PollingModes {
    @JvmStatic
    fun autoPoll(intervalSeconds: Long, listener: TogglesUpdatedListener? = null) = PollingMode(intervalSeconds, listener)
}
