package app.util

/**
 * Log tag of an object: the simple name of its class.
 */
fun Any.tag(): String = javaClass.simpleName

/** Log tag of an object, as the coordinators name it. */
fun Any.logTag(): String = tag()
