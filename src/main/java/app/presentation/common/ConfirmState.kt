package app.presentation.common

/**
 * State of a confirm button: whether it can be pressed, and what pressing it does.
 */
class ConfirmState(val isEnabled: Boolean, val action: () -> Unit)
