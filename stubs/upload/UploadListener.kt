// Stand-in for the Datadog SDK's upload listener (outside code, not served): told when an upload starts
// and ends.
package upload

interface UploadListener {
    fun onStart()
    fun onFinish()
}
