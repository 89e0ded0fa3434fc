/*
 * Upload listener whose start and finish callbacks do nothing.
 */
package upload

internal class NoOpUploadListener : UploadListener {

    // region UploadListener

    override fun onStart() = Unit

    override fun onFinish() = Unit

    // endregion
}
