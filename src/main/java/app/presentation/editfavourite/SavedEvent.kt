/*
 * Marker posted to finishedEvent once a favourite save succeeds.
 */
package app.presentation.editfavourite

public object SavedEvent : FavouriteEvent()
