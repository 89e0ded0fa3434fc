/*
 * Signals that a flow's activity cannot be found when starting it.
 */
package app.navigation

class FlowUnavailableException(message: String) : Exception(message)
