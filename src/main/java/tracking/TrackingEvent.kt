package tracking

/**
 * Action and screen names go on every event. The context is a var so it can be attached after
 * construction.
 */
abstract class TrackingEvent(
    name: String,
    from: String,
    errorCodeArg: String? = null,
    var context: SchemaEvent? = null
) {
    val actionName = name
    val screenName = from
    val errorCode = errorCodeArg
}
