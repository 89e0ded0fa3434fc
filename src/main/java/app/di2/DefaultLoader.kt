package app.di2

/**
 * Loader built with LoaderInput's default arguments, so it has no specific message.
 */
object DefaultLoader: LoaderInput() {
    /** The one instance, as the loader posts name it. */
    val instance: DefaultLoader get() = this
}
