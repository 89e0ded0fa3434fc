package tracking

/**
 * Action and screen names go on every event; the events give the screen as from or viewName. The
 * context is a var so it can be attached after construction.
 */
abstract class TrackingEvent(
    name: String,
    from: String? = null,
    viewName: String? = null,
    errorCodeArg: String? = null,
    var context: SchemaEvent? = null
) {
    val actionName: String = name
    val screenName: String = from ?: viewName.orEmpty()
    val errorCode = errorCodeArg
}
