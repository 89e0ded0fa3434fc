/*
 * Shares its event name with the booking variant; only viewName "delivery_form" differs.
 */
package app.analytics.events

import tracking.TrackingEvent

object Prebook7DaysDialogViewedDeliveryForm :
    TrackingEvent(name = "prebook_7days_dialog_viewed", viewName = "delivery_form")
