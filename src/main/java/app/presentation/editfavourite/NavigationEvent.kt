package app.presentation.editfavourite

/**
 * Posted to navigationEvent when the edit screen asks to go back.
 */
public object NavigationEvent
