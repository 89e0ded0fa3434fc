package app.util

/** Log tags of objects (the simple name of their class). */
object LogTags {
    fun of(any: Any): String = any.tag()
}
