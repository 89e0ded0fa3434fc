package app.presentation.common

/**
 * Asks the screen to hide its bottom sheet.
 */
object HideSheet
