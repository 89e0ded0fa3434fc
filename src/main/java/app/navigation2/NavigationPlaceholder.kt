/*
 * Declares an empty internal class with no members or behaviour.
 */
package app.navigation2

internal class NavigationPlaceholder
