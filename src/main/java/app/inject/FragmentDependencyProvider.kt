package app.inject

/**
 * Builds one dependency (a view model) on each call.
 */
fun interface FragmentDependencyProvider<T> {
    fun get(): T
}
