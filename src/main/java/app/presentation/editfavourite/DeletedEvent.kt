/*
 * Marker posted to finishedEvent once a favourite delete succeeds.
 */
package app.presentation.editfavourite

public object DeletedEvent : FavouriteEvent()
