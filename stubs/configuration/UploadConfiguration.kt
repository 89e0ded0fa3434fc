// Stand-in for the Datadog SDK's upload settings (outside code, not served): the step from which the batch
// upload's delay is reckoned.
package configuration

data class UploadConfiguration(val baseStepMs: Long = 1000)
