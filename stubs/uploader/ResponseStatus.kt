// Stand-in for the Datadog SDK's upload outcome (outside code, not served).
package uploader

import logging.logMessage
import runtime.sdkLogger

enum class ResponseStatus {
    SUCCESS, HTTP_REDIRECTION, HTTP_CLIENT_ERROR, HTTP_SERVER_ERROR, NETWORK_ERROR, UNKNOWN_ERROR;

    fun logStatus(context: String, count: Int) {
        sdkLogger.logMessage("Batch of $count item(s) from $context: $this")
    }

    companion object {
        fun of(code: Int): ResponseStatus = when (code) {
            in 200..299 -> SUCCESS
            in 300..399 -> HTTP_REDIRECTION
            in 400..499 -> HTTP_CLIENT_ERROR
            in 500..599 -> HTTP_SERVER_ERROR
            else -> UNKNOWN_ERROR
        }
    }
}
