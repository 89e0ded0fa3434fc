// Stand-in for the Datadog SDK's uploader (outside code, not served): posts one batch, its items one a line,
// to `<intake URL>v1/monitoring/<feature name>` with the client token, and tells how it went.
package uploader

import core.CoreSdk
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import persistence.PayloadDecoration
import upload.NoOpUploadListener
import upload.UploadListener
import java.io.IOException

open class RequestFactory(
    val name: String,
    private val sdkToken: String,
    private val httpClient: OkHttpClient,
    private val listener: UploadListener = NoOpUploadListener()
) {
    open fun upload(items: List<ByteArray>): ResponseStatus {
        val decoration = PayloadDecoration.lineDecoration
        val body = items.joinToString(decoration.separator, decoration.prefix, decoration.suffix) { String(it) }
        listener.onStart()
        return try {
            val request = Request.Builder()
                .url(CoreSdk.intakeUrl + "v1/monitoring/" + name)
                .header("X-Client-Token", sdkToken)
                .post(body.toRequestBody("text/plain;charset=UTF-8".toMediaType()))
                .build()
            httpClient.newCall(request).execute().use { ResponseStatus.of(it.code) }
        } catch (e: IOException) {
            ResponseStatus.NETWORK_ERROR
        } catch (e: IllegalArgumentException) {
            ResponseStatus.UNKNOWN_ERROR
        } finally {
            listener.onFinish()
        }
    }
}
