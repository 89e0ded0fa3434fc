// Stand-in for the Datadog SDK's internal logger (outside code, not served): writes to Android's log.
package runtime

import android.util.Log

class SdkLogger(val tag: String) {
    fun log(priority: Int, message: String) {
        Log.println(priority, tag, message)
    }
}

val sdkLogger = SdkLogger("Datadog")
