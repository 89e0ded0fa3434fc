package app.session

/**
 * Where the session's monitoring events go (SessionHolder.store); a LoggingEventSink also takes
 * the times of layout passes.
 */
interface EventSink
