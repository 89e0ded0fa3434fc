package app.state

/**
 * The state of the monitoring session that SessionHolder keeps; a new session starts empty.
 */
class SessionState
