package app.navigation

/**
 * An activity flow. It is looked up by class name when started, so the target need not be built.
 */
class NavigationFlow(val className: String)
