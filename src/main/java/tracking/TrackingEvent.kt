package tracking

/**
 * Action and screen names go on every event. The context is a var so it can be attached after
 * construction.
 */
abstract class TrackingEvent(
    val actionName: String,
    val screenName: String,
    errorCodeArg: String? = null,
    var context: SchemaEvent? = null
) {
    val errorCode = errorCodeArg
}
