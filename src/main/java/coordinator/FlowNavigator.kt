/*
 * Lets this package use app.navigation.FlowNavigator under its own name.
 */
package coordinator

typealias FlowNavigator = app.navigation.FlowNavigator
