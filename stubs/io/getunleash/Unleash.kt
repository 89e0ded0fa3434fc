// Stand-in for the unserved Unleash Android proxy client (io.getunleash:unleash-android-proxy-sdk): polls the
// toggles from `proxyUrl` (GET, JSON {"toggles":[{"name":..,"enabled":..}]}, context as query parameters,
// `clientKey` as Authorization) into its cache and answers isEnabled from them.
package io.getunleash

import io.getunleash.cache.InMemoryToggleCache
import io.getunleash.cache.ToggleCache
import io.getunleash.polling.PollingMode
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class UnleashConfig(
    val proxyUrl: String,
    val clientKey: String,
    val pollingMode: PollingMode,
) {
    fun newBuilder(): Builder = Builder().proxyUrl(proxyUrl).clientKey(clientKey).pollingMode(pollingMode)

    class Builder {
        private var proxyUrl: String? = null
        private var clientKey: String? = null
        private var pollingMode: PollingMode = PollingMode(60, null)

        fun proxyUrl(url: String) = apply { proxyUrl = url }
        fun clientKey(key: String) = apply { clientKey = key }
        fun pollingMode(mode: PollingMode) = apply { pollingMode = mode }

        fun build() = UnleashConfig(
            proxyUrl ?: throw IllegalStateException("You must specify the proxy url"),
            clientKey ?: throw IllegalStateException("You must specify the client key"),
            pollingMode,
        )
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}

data class UnleashContext(
    val userId: String? = null,
    val sessionId: String? = null,
    val remoteAddress: String? = null,
    val properties: Map<String, String> = emptyMap(),
    val appName: String? = null,
    val environment: String? = null,
)

/**
 * Unlike the Unleash client, this has no getVariant, updateContext or close, so the context stays
 * fixed and polling runs as long as the process does.
 */
class UnleashClient(
    private val config: UnleashConfig,
    private val context: UnleashContext,
    private val cache: ToggleCache,
    private val http: OkHttpClient,
) {
    private val poller: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "unleash-poll").apply { isDaemon = true }
    }

    init {
        poller.scheduleWithFixedDelay({ poll() }, 0, config.pollingMode.intervalSeconds, TimeUnit.SECONDS)
    }

    fun isEnabled(toggleName: String): Boolean = cache.read(CACHE_KEY)[toggleName] ?: false

    private fun poll() {
        try {
            val url = config.proxyUrl.toHttpUrl().newBuilder().apply {
                context.userId?.let { addQueryParameter("userId", it) }
                context.sessionId?.let { addQueryParameter("sessionId", it) }
                context.remoteAddress?.let { addQueryParameter("remoteAddress", it) }
                context.appName?.let { addQueryParameter("appName", it) }
                context.environment?.let { addQueryParameter("environment", it) }
                context.properties.forEach { (k, v) -> addQueryParameter("properties[$k]", v) }
            }.build()
            val request = Request.Builder().url(url).header("Authorization", config.clientKey).build()
            http.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return
                val toggles = JSONObject(response.body!!.string()).getJSONArray("toggles")
                val values = HashMap<String, Boolean>()
                for (i in 0 until toggles.length()) {
                    val toggle = toggles.getJSONObject(i)
                    values[toggle.getString("name")] = toggle.optBoolean("enabled", false)
                }
                val changed = values != cache.read(CACHE_KEY)
                cache.write(CACHE_KEY, values)
                if (changed) config.pollingMode.listener?.onTogglesUpdated()
            }
        } catch (e: Exception) {
            // unreachable proxy: keep the last toggles and try again on the next poll
        }
    }

    class Builder {
        private var config: UnleashConfig? = null
        private var context = UnleashContext()
        private var cache: ToggleCache = InMemoryToggleCache()

        fun unleashConfig(config: UnleashConfig) = apply { this.config = config }
        fun unleashContext(context: UnleashContext) = apply { this.context = context }
        fun cache(cache: ToggleCache) = apply { this.cache = cache }

        fun build() = UnleashClient(config ?: throw IllegalStateException("You must set an UnleashConfig"), context, cache, OkHttpClient())
    }

    companion object {
        private const val CACHE_KEY = "toggles"

        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
