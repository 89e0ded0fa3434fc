package app.net

/**
 * A value posted to an observer once: getContentIfNotHandled hands it out the first time only,
 * data always.
 */
open class Resource<out T>(val data: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return data
    }

    class Data<out T>(data: T) : Resource<T>(data)
}
