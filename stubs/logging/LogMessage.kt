// Stand-in for the Datadog SDK's logging helper (outside code, not served).
package logging

import android.util.Log
import runtime.SdkLogger

fun SdkLogger.logMessage(message: String) = log(Log.DEBUG, message)
