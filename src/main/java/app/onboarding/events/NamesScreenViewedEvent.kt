/*
 * One shared tracking event with fixed strings for viewing the names screen.
 */
package app.onboarding.events

import tracking.TrackingEvent

object NamesScreenViewedEvent : TrackingEvent("registration_names_viewed", "registration_names")
