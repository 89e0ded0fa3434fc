package app.presentation.common

/**
 * Asks the screen to close itself.
 */
object CloseScreen
