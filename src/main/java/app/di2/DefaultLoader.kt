package app.di2

/**
 * Loader built with LoaderInput's default arguments, so it has no specific message.
 */
object DefaultLoader: LoaderInput()
