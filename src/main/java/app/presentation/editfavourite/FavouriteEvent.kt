/*
 * Open base type for the one-off results posted to finishedEvent.
 */
package app.presentation.editfavourite

public open class FavouriteEvent
