package app.util

/**
 * What runs on the main thread once an image being loaded is ready.
 */
fun interface ImageLoadCompletion {
    fun run()
}
