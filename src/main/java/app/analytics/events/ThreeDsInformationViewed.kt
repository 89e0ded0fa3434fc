/*
 * Singleton event "3ds_information_viewed", logged under the "payment_authorization" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object ThreeDsInformationViewed :
    TrackingEvent(name = "3ds_information_viewed", viewName = "payment_authorization")
