package app.urls

/** The address of one of the service's web pages (privacy policy, FAQ). */
class UrlProvider(private val url: String) {
    fun get(): String = url
    fun getUrl(): String = url
}
