/*
 * Gives the navigation flow-unavailable exception a name in this package.
 */
package errors

typealias NavigationException = app.navigation.FlowUnavailableException
