/*
 * Shares its event name with the delivery_form variant; only viewName "booking" differs.
 */
package app.analytics.events

import tracking.TrackingEvent

object Prebook7DaysDialogViewedBooking :
    TrackingEvent(name = "prebook_7days_dialog_viewed", viewName = "booking")
