package util

/**
 * Formats this value together with [name]: null when there is no value, the value alone when
 * there is no name.
 */
fun Any?.formatOrFallback(name: String?, format: (String, String) -> String): String? = when {
    this == null -> null
    name == null -> toString()
    else -> format(toString(), name)
}
