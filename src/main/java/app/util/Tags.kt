package app.util

/**
 * Log tag of an object: the simple name of its class.
 */
fun Any.tag(): String = javaClass.simpleName

/** Log tag of an object, as the coordinators name it. */
fun Any.logTag(): String = tag()

/** Log tag of [owner], as the feature toggles name it. */
@JvmName("logTagOf")
fun logTag(owner: Any): String = owner.tag()
