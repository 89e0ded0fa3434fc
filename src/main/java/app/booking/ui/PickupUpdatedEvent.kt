/*
 * Value event saying whether drivers around the pickup may be shown.
 */
package app.booking.ui

data class PickupUpdatedEvent(val canShowDriversAroundMe: Boolean)
