/*
 * Lets the coordinator package use app.navigation.DialNavigator under the same short name.
 */
package app.coordinator

typealias DialNavigator = app.navigation.DialNavigator
