/*
 * One shared tracking event with fixed strings for a failed save of the names.
 */
package app.onboarding.events

import tracking.TrackingEvent

object NamesSubmitFailedEvent : TrackingEvent("registration_names_save_failed", "registration_names")
