/*
 * Sets a fixed-name version header on each request passing through this OkHttp interceptor,
 * replacing any existing value. The value is read from productVersion again on every call.
 */
package http

import okhttp3.Interceptor
import okhttp3.Response

internal class AppVersionInterceptor(private val productVersion: () -> String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .header(PRODUCT_VERSION_HEADER, productVersion.invoke())
                .build()
        )
    }

    private companion object {
        private const val PRODUCT_VERSION_HEADER = "x-passenger-app-android-version"
    }
}
