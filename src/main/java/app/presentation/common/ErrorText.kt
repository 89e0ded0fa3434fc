package app.presentation.common

/**
 * An inline error message for an input; the screen shows [text] under the field.
 */
data class ErrorText(val text: String)
