package app.menu2

/**
 * Asks the host activity to open the side menu.
 */
object DrawerOpenAction : MenuPlaceholder()
