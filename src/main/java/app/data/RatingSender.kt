package app.data

/** Passes on an item once its rating has been stored. */
fun interface RatingSender<T> {
    fun send(item: T)
}
